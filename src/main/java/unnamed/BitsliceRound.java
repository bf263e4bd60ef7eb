/*
 * Applies one fixed Boolean circuit to the words held in a BitState. transform runs a single
 * straight-line sequence of AND, OR, XOR and AND-NOT assignments on the state's fields, with no
 * branches, loops or calls. The operators act bit by bit, so every bit position of the words is an
 * independent lane computed alongside the others. Fields serve as inputs, as scratch space and as
 * accumulators: a field may be read, overwritten with an intermediate term, rebuilt later, or have
 * a term XORed into its old value. The order of the assignments is therefore part of the result,
 * because it fixes which value each read sees.
 */
package unnamed;

/**
 * Holds no data of its own beyond the BitState reference. Each transform call starts from whatever
 * the previous call, or any other code sharing that BitState, left in the fields, so calling
 * transform twice applies the circuit twice in a row.
 */
final class BitsliceRound implements RoundFunction {
    /**
     * Final, so an instance stays bound to one BitState for its whole life. Only the referenced
     * object's fields change, and transform rewrites many of them on every call.
     */
    private final BitState state;

    /**
     * Only code inside this class can call this constructor. The reference is stored as given, not
     * copied, so any other holder of the same BitState sees every field that transform changes.
     */
    private BitsliceRound(BitState state) {
        // A null state is accepted here. transform would then throw NullPointerException at its
        // first field access, before any field is changed.
        this.state = state;
    }

    // Updates the shared state words in place; the byte arrays are not read or written.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Precedence matters across the whole method: & binds tighter than ^, and ^ tighter than
        // |. So a & ~b ^ c means (a & ~b) ^ c, and a ^ b & ~c means a ^ (b & ~c). Worked lane:
        // with s29 = 1 and s45 = 0, s118 is 1 here and the next line flips that lane of s149; with
        // s45 = 1, s118 is 0 and s149 keeps its bit.
        this.state.s118 = this.state.s29 & ~this.state.s45;
        this.state.s149 = this.state.s118 ^ this.state.s149;
        // s118 is rebuilt at once, so the previous term lived only long enough to be folded into
        // s149. This new value survives until s37 is recomputed, and is then read again as s37 &
        // ~s118.
        this.state.s118 = this.state.s53 | this.state.s45;
        this.state.s118 = this.state.s103 ^ this.state.s118;
        // s88 keeps the XOR of s45 and s29 across many steps. It feeds s141 and s77 here and is
        // only reworked, as s37 | s88, after s37 has been recomputed.
        this.state.s88 = this.state.s45 ^ this.state.s29;
        this.state.s141 = this.state.s88 ^ this.state.s53;
        this.state.s77 = this.state.s88 & ~this.state.s53;
        // s139 = s45 & s29 is the base of several derived terms below. It is kept until it is
        // reworked as s37 | s139, much further on.
        this.state.s139 = this.state.s45 & this.state.s29;
        // By precedence this is (s139 & ~s53) ^ s139, which reduces to s139 & s53. With s139 = 1
        // and s53 = 1 it gives 0 ^ 1 = 1; with s53 = 0 it gives 1 ^ 1 = 0; with s139 = 0 both
        // parts are 0.
        this.state.s140 = this.state.s139 & ~this.state.s53 ^ this.state.s139;
        // s159 here and s112 two lines on both start as s53 | s139, then diverge. s159 is XORed
        // with s103 at once, while s112 is combined with s37 only after s37 changes.
        this.state.s159 = this.state.s53 | this.state.s139;
        this.state.s159 = this.state.s103 ^ this.state.s159;
        this.state.s112 = this.state.s53 | this.state.s139;
        // Since s139 is s45 & s29, s29 & ~s139 reduces to s29 & ~s45. A lane with s29 = 1 and s45
        // = 1 gives 1 & ~1 = 0.
        this.state.s104 = this.state.s29 & ~this.state.s139;
        this.state.s67 = this.state.s53 | this.state.s104;
        this.state.s67 = this.state.s103 ^ this.state.s67;
        // s164 and s129 both begin as s139 & ~s53, which is s45 & s29 & ~s53. They differ only in
        // the word XORed in afterwards, s45 or s29.
        this.state.s164 = this.state.s139 & ~this.state.s53;
        this.state.s164 = this.state.s45 ^ this.state.s164;
        this.state.s129 = this.state.s139 & ~this.state.s53;
        this.state.s129 = this.state.s29 ^ this.state.s129;
        // Parsed as s99 ^ (s82 & ~s34). Every read of s34 in this stretch sees its value from
        // before the call. s34 is reassigned much later, and reads after that point see the new
        // word, so moving a use of s34 across that assignment changes the result.
        this.state.s82 = this.state.s99 ^ this.state.s82 & ~this.state.s34;
        this.state.s72 = this.state.s34 | this.state.s72;
        this.state.s72 = this.state.s100 ^ this.state.s72;
        this.state.s72 = this.state.s50 & ~this.state.s72 ^ this.state.s82;
        // s7 accumulates rather than being replaced: a lane flips exactly where s72 is 1. The
        // circuit reads this updated s7 from here on, and later folds a second term into it the
        // same way.
        this.state.s7 = this.state.s7 ^ this.state.s72;
        // Parsed as s2 ^ (s26 & s34), using the entry values of s2, s26 and s34. All three are
        // reassigned further down.
        this.state.s72 = this.state.s2 ^ this.state.s26 & this.state.s34;
        // A running XOR chain. The term in s72 lands in s133, the new s133 is folded into s73, the
        // new s73 into s85, and that into s25. A flip in any lane of s72 therefore reaches all
        // four fields, and reordering these lines changes every field after the moved one.
        this.state.s133 = this.state.s72 ^ this.state.s133;
        this.state.s73 = this.state.s73 ^ this.state.s133;
        this.state.s85 = this.state.s73 ^ this.state.s85;
        this.state.s25 = this.state.s85 ^ this.state.s25;
        // From here on s25 means its updated value. s85, s73 and s133 are reused as scratch from
        // this line, so the sums the chain above left in them survive only in s25.
        this.state.s85 = this.state.s17 & ~this.state.s25;
        // s73 and s133 receive the same s25 | s17. s73 keeps it unchanged until s1 has been
        // updated, while s133 is reduced at once.
        this.state.s73 = this.state.s25 | this.state.s17;
        this.state.s133 = this.state.s25 | this.state.s17;
        // s17 ^ (s25 | s17) equals s25 & ~s17. Where s17 is 1 the two sides cancel to 0, and where
        // s17 is 0 the lane is just s25.
        this.state.s133 = this.state.s17 ^ this.state.s133;
        // With the line above, s133 becomes s33 & (s17 | ~s25), and the next line also clears
        // every lane where s9 is 1. The result waits until it is combined with a term built after
        // s1 is updated.
        this.state.s133 = this.state.s33 & ~this.state.s133;
        this.state.s133 = this.state.s133 & ~this.state.s9;
        this.state.s106 = this.state.s25 | this.state.s106;
        // The same fold pattern updates s57. s117 first drops the lanes where s34 is 1, then picks
        // up s155; the running XOR then passes through s132 into s57. The new s57, with s41, s33
        // and s3, drives the stretch that follows.
        this.state.s117 = this.state.s117 & ~this.state.s34;
        this.state.s117 = this.state.s155 ^ this.state.s117;
        this.state.s132 = this.state.s117 ^ this.state.s132;
        this.state.s57 = this.state.s132 ^ this.state.s57;
        // s132 is now scratch holding s57 & s41; its folded value is lost. It is read again as a
        // building block several times below.
        this.state.s132 = this.state.s57 & this.state.s41;
        this.state.s147 = this.state.s132 ^ this.state.s147;
        this.state.s147 = this.state.s147 | this.state.s3;
        this.state.s147 = this.state.s57 ^ this.state.s147;
        // s132 ^ (s33 & s132) equals s132 & ~s33, which here is s57 & s41 & ~s33. It is folded
        // into s102, which is then ORed with s25.
        this.state.s117 = this.state.s33 & this.state.s132;
        this.state.s117 = this.state.s132 ^ this.state.s117;
        this.state.s102 = this.state.s117 ^ this.state.s102;
        this.state.s102 = this.state.s25 | this.state.s102;
        // s117 becomes s41 & ~(s57 & s41), which is s41 & ~s57. s155 and s72 both take s33 &
        // ~s117. s72 is then inverted and masked with s3 at once, while s155 is kept until it is
        // XORed with s66.
        this.state.s117 = this.state.s41 & ~this.state.s132;
        this.state.s155 = this.state.s33 & ~this.state.s117;
        this.state.s72 = this.state.s33 & ~this.state.s117;
        this.state.s72 = this.state.s3 & ~this.state.s72;
        this.state.s82 = this.state.s117 ^ this.state.s33;
        // s100 ends as s33 & s41 & ~s57, and s99 takes the lanes of s3 outside it. A lane with s33
        // = s41 = 1 and s57 = 0 sets s100 and so clears s99 there.
        this.state.s100 = this.state.s41 & ~this.state.s57;
        this.state.s100 = this.state.s33 & this.state.s100;
        this.state.s99 = this.state.s3 & ~this.state.s100;
        this.state.s119 = this.state.s57 ^ this.state.s119;
        this.state.s74 = this.state.s119 | this.state.s3;
        this.state.s74 = this.state.s25 | this.state.s74;
        // (s119 | s3 | s25) ^ s119 leaves (s3 | s25) & ~s119: every lane where s119 is 1 cancels
        // to 0. The next line ORs in s49.
        this.state.s74 = this.state.s119 ^ this.state.s74;
        this.state.s74 = this.state.s49 | this.state.s74;
        // s119 is reused as s33 & s57 once its folded value has been consumed by s74. s56 keeps
        // the lanes of it where s3 is 0.
        this.state.s119 = this.state.s33 & this.state.s57;
        this.state.s56 = this.state.s119 & ~this.state.s3;
        this.state.s124 = this.state.s57 & ~this.state.s41;
        this.state.s154 = this.state.s124 ^ this.state.s154;
        this.state.s124 = this.state.s3 & this.state.s154;
        this.state.s124 = this.state.s25 | this.state.s124;
        // s138 = s57 | s41 is folded into s66 and s99 here, and is read once more when s124 is
        // rebuilt at the end of this stretch.
        this.state.s138 = this.state.s57 | this.state.s41;
        this.state.s66 = this.state.s138 ^ this.state.s66;
        // s66 here is s138 XORed into its old value. It is overwritten with s57 ^ s41 a few lines
        // later, so only s72 and s102 carry this version.
        this.state.s72 = this.state.s66 ^ this.state.s72;
        this.state.s102 = this.state.s72 ^ this.state.s102;
        this.state.s99 = this.state.s138 ^ this.state.s99;
        this.state.s99 = this.state.s99 & ~this.state.s25;
        this.state.s72 = this.state.s3 & ~this.state.s57;
        // s66 = s57 ^ s41 is the most reused term of this stretch. The s81, s143, s155, s124 and
        // s144 chains below all read it, so it must be set before them and stay unchanged until
        // s144 has used it.
        this.state.s66 = this.state.s57 ^ this.state.s41;
        // s81 is built in eight steps and only its final value leaves the chain. It is XORed into
        // s105, so a lane of s105 flips wherever the combined expression is 1.
        this.state.s81 = this.state.s33 & this.state.s66;
        this.state.s81 = this.state.s117 ^ this.state.s81;
        this.state.s81 = this.state.s3 & ~this.state.s81;
        this.state.s81 = this.state.s119 ^ this.state.s81;
        this.state.s81 = this.state.s81 & ~this.state.s25;
        this.state.s81 = this.state.s56 ^ this.state.s81;
        this.state.s81 = this.state.s49 | this.state.s81;
        this.state.s81 = this.state.s102 ^ this.state.s81;
        this.state.s105 = this.state.s81 ^ this.state.s105;
        // s143 becomes s66 ^ s143 ^ s3. It waits until the s124 chain folds it in and carries it
        // on to s74 and s14.
        this.state.s143 = this.state.s66 ^ this.state.s143;
        this.state.s143 = this.state.s143 ^ this.state.s3;
        // s155 still holds s33 & ~s117 from above. XORing s66, dropping the lanes where s3 is 1
        // and XORing s82 gives the term folded into s106.
        this.state.s155 = this.state.s66 ^ this.state.s155;
        this.state.s155 = this.state.s155 & ~this.state.s3;
        this.state.s155 = this.state.s82 ^ this.state.s155;
        this.state.s106 = this.state.s155 ^ this.state.s106;
        this.state.s155 = this.state.s3 & this.state.s66;
        this.state.s155 = this.state.s82 ^ this.state.s155;
        this.state.s99 = this.state.s155 ^ this.state.s99;
        // s155 and then s124 are rebuilt from s66, s132, s154, s3 and s49. The s106 computed above
        // is XORed in last, and the result is folded into s0, which later steps read as an input.
        this.state.s155 = this.state.s33 & this.state.s66;
        this.state.s155 = this.state.s132 ^ this.state.s155;
        this.state.s155 = this.state.s155 | this.state.s3;
        this.state.s155 = this.state.s154 ^ this.state.s155;
        this.state.s124 = this.state.s155 ^ this.state.s124;
        this.state.s124 = this.state.s124 & ~this.state.s49;
        this.state.s124 = this.state.s106 ^ this.state.s124;
        this.state.s0 = this.state.s124 ^ this.state.s0;
        // s124 is rebuilt from scratch once more. This chain ends in s74, which already holds s49
        // | ((s3 | s25) & ~s119), and then in s14.
        this.state.s124 = this.state.s33 & ~this.state.s66;
        this.state.s124 = this.state.s138 ^ this.state.s124;
        this.state.s124 = this.state.s124 | this.state.s3;
        this.state.s124 = this.state.s100 ^ this.state.s124;
        this.state.s124 = this.state.s124 & ~this.state.s25;
        this.state.s124 = this.state.s143 ^ this.state.s124;
        this.state.s74 = this.state.s124 ^ this.state.s74;
        this.state.s14 = this.state.s74 ^ this.state.s14;
        // s144 absorbs s66. The s72 chain then combines it with s147, s25, s49 and s99 before the
        // result is folded into s36.
        this.state.s144 = this.state.s66 ^ this.state.s144;
        this.state.s72 = this.state.s144 ^ this.state.s72;
        this.state.s72 = this.state.s25 | this.state.s72;
        this.state.s72 = this.state.s147 ^ this.state.s72;
        this.state.s72 = this.state.s72 | this.state.s49;
        this.state.s72 = this.state.s99 ^ this.state.s72;
        this.state.s36 = this.state.s72 ^ this.state.s36;
        // s72 takes the new value s6 | s36, using the freshly updated s36. It holds until s59 is
        // XORed into it once s44 is known.
        this.state.s72 = this.state.s6 | this.state.s36;
        // s59 and then s48 are updated. The new s48 acts as a selector for the next several pairs,
        // each computing (s48 & t) ^ u or (s48 & ~t) ^ u from a different pair of fields, with s86
        // sometimes applied afterwards as a mask or an OR.
        this.state.s59 = this.state.s130 | this.state.s59;
        this.state.s59 = this.state.s18 ^ this.state.s59;
        this.state.s48 = this.state.s59 ^ this.state.s48;
        this.state.s70 = this.state.s70 & this.state.s48;
        this.state.s70 = this.state.s123 ^ this.state.s70;
        this.state.s150 = this.state.s48 & ~this.state.s150;
        this.state.s150 = this.state.s122 ^ this.state.s150;
        this.state.s150 = this.state.s150 & ~this.state.s86;
        this.state.s131 = this.state.s48 & ~this.state.s131;
        this.state.s131 = this.state.s153 ^ this.state.s131;
        this.state.s93 = this.state.s48 & ~this.state.s93;
        this.state.s93 = this.state.s114 ^ this.state.s93;
        this.state.s93 = this.state.s86 | this.state.s93;
        this.state.s93 = this.state.s70 ^ this.state.s93;
        // s37 is updated here and is one of the most read words from now on. It is folded again
        // late in the method, and reads after that point see the second value.
        this.state.s37 = this.state.s93 ^ this.state.s37;
        // s93 becomes s7 & ~((s37 | s103) ^ s157). s103 and s157 still hold their values from
        // before the call; both are reassigned below.
        this.state.s93 = this.state.s37 | this.state.s103;
        this.state.s93 = this.state.s157 ^ this.state.s93;
        this.state.s93 = this.state.s7 & ~this.state.s93;
        this.state.s141 = this.state.s37 ^ this.state.s141;
        // s157 is a scratch term, s37 & ~s146 XORed with s140, which is s139 & s53. By the x ^ (x
        // & y) identity, s70 first becomes s157 & ~s7, and the line after keeps the lanes of s61
        // outside that term.
        this.state.s157 = this.state.s37 & ~this.state.s146;
        this.state.s157 = this.state.s140 ^ this.state.s157;
        this.state.s70 = this.state.s157 & this.state.s7;
        this.state.s70 = this.state.s157 ^ this.state.s70;
        this.state.s70 = this.state.s61 & ~this.state.s70;
        this.state.s112 = this.state.s37 | this.state.s112;
        this.state.s112 = this.state.s77 ^ this.state.s112;
        this.state.s112 = this.state.s7 & this.state.s112;
        // s159 and s118 are both finished in these lines and combined at the end. The new s118 is
        // read just once before s118 is reused for terms of s2 and s135.
        this.state.s159 = this.state.s159 & ~this.state.s37;
        this.state.s159 = this.state.s89 ^ this.state.s159;
        this.state.s159 = this.state.s7 & ~this.state.s159;
        this.state.s118 = this.state.s37 & ~this.state.s118;
        this.state.s118 = this.state.s146 ^ this.state.s118;
        this.state.s159 = this.state.s118 ^ this.state.s159;
        // s158 takes (s158 & ~s37) ^ s53 and is folded into s93, which is then masked by s61. s158
        // itself is restarted a few lines later.
        this.state.s158 = this.state.s158 & ~this.state.s37;
        this.state.s158 = this.state.s53 ^ this.state.s158;
        this.state.s93 = this.state.s158 ^ this.state.s93;
        this.state.s93 = this.state.s61 & this.state.s93;
        // s140, built from s139, s7 and the updated s141, is XORed into s93, and that sum is
        // folded into s2. The earlier read of s2 in the s72 term saw its entry value; everything
        // below sees this one.
        this.state.s140 = this.state.s140 & ~this.state.s37;
        this.state.s140 = this.state.s139 ^ this.state.s140;
        this.state.s140 = this.state.s7 & ~this.state.s140;
        this.state.s140 = this.state.s141 ^ this.state.s140;
        this.state.s93 = this.state.s140 ^ this.state.s93;
        this.state.s2 = this.state.s93 ^ this.state.s2;
        // s93, s140 and s158 all start as s135 | s2 and are developed separately much later. s141
        // takes s135 & ~s2. s118 becomes s2 & ~s135, because s135 ^ (s2 | s135) clears every lane
        // where s135 is 1.
        this.state.s93 = this.state.s135 | this.state.s2;
        this.state.s140 = this.state.s135 | this.state.s2;
        this.state.s141 = this.state.s135 & ~this.state.s2;
        this.state.s158 = this.state.s135 | this.state.s2;
        this.state.s118 = this.state.s2 | this.state.s135;
        this.state.s118 = this.state.s135 ^ this.state.s118;
        // s103 is reassigned for the first time, as (s37 | s103) ^ s149. s149 still holds the XOR
        // from the opening lines and is replaced right after this.
        this.state.s103 = this.state.s37 | this.state.s103;
        this.state.s103 = this.state.s149 ^ this.state.s103;
        this.state.s67 = this.state.s37 | this.state.s67;
        this.state.s67 = this.state.s146 ^ this.state.s67;
        this.state.s112 = this.state.s67 ^ this.state.s112;
        // s67, s146, s164, s149 and s89 are recycled into terms of s37, s21 and s5. s149 and s89
        // receive the same s21 & (s37 | s5) and then diverge.
        this.state.s67 = this.state.s21 & ~this.state.s37;
        this.state.s146 = this.state.s146 & ~this.state.s37;
        this.state.s146 = this.state.s164 ^ this.state.s146;
        this.state.s164 = this.state.s37 | this.state.s5;
        this.state.s149 = this.state.s21 & this.state.s164;
        this.state.s89 = this.state.s21 & this.state.s164;
        // (s37 | s5) & ~s5 leaves s37 & ~s5. s149 thus becomes (s37 & ~s5) ^ (s21 & (s37 | s5)),
        // and then keeps only the lanes of s29 outside that term.
        this.state.s164 = this.state.s164 & ~this.state.s5;
        this.state.s149 = this.state.s164 ^ this.state.s149;
        this.state.s149 = this.state.s29 & ~this.state.s149;
        this.state.s164 = this.state.s21 & ~this.state.s37;
        this.state.s157 = this.state.s21 & this.state.s37;
        this.state.s114 = this.state.s5 & ~this.state.s37;
        this.state.s89 = this.state.s114 ^ this.state.s89;
        this.state.s101 = this.state.s89 ^ this.state.s101;
        // s84 acts as a mask in this stretch: s101, s96, s122 and s164 are each ANDed with s84 or
        // ~s84 before being combined.
        this.state.s101 = this.state.s84 & this.state.s101;
        this.state.s114 = this.state.s21 & this.state.s114;
        this.state.s114 = this.state.s5 ^ this.state.s114;
        this.state.s89 = this.state.s37 & this.state.s5;
        this.state.s157 = this.state.s89 ^ this.state.s157;
        this.state.s157 = this.state.s29 & ~this.state.s157;
        this.state.s157 = this.state.s114 ^ this.state.s157;
        this.state.s153 = this.state.s21 & this.state.s89;
        this.state.s153 = this.state.s29 & ~this.state.s153;
        this.state.s153 = this.state.s120 ^ this.state.s153;
        // s153 and the narrowed s101 both come from the same s101. So s153 = s101 | s121 must be
        // computed before s101 is reduced to s121 & s101 on the next line.
        this.state.s101 = this.state.s153 ^ this.state.s101;
        this.state.s153 = this.state.s101 | this.state.s121;
        this.state.s101 = this.state.s121 & this.state.s101;
        this.state.s120 = this.state.s21 & ~this.state.s89;
        this.state.s120 = this.state.s29 & ~this.state.s120;
        this.state.s122 = this.state.s21 & ~this.state.s89;
        this.state.s122 = this.state.s37 ^ this.state.s122;
        this.state.s96 = this.state.s122 ^ this.state.s96;
        this.state.s96 = this.state.s84 & ~this.state.s96;
        this.state.s164 = this.state.s89 ^ this.state.s164;
        this.state.s122 = this.state.s29 & this.state.s164;
        this.state.s122 = this.state.s114 ^ this.state.s122;
        this.state.s122 = this.state.s84 & ~this.state.s122;
        this.state.s164 = this.state.s29 & this.state.s164;
        // s89 switches from s37 & s5 to s5 & ~s89, which is s5 & ~s37. s67, set earlier to s21 &
        // ~s37, then absorbs it.
        this.state.s89 = this.state.s5 & ~this.state.s89;
        this.state.s67 = this.state.s89 ^ this.state.s67;
        this.state.s164 = this.state.s67 ^ this.state.s164;
        this.state.s164 = this.state.s84 & ~this.state.s164;
        this.state.s164 = this.state.s157 ^ this.state.s164;
        this.state.s89 = this.state.s21 & ~this.state.s89;
        this.state.s89 = this.state.s37 ^ this.state.s89;
        this.state.s149 = this.state.s89 ^ this.state.s149;
        // s96 collects s149. s149 is then rebuilt from s96, s121 and s164 and XORed with s48,
        // whose value is still the one folded in just before the s48 selector lines.
        this.state.s96 = this.state.s149 ^ this.state.s96;
        this.state.s149 = this.state.s96 | this.state.s121;
        this.state.s149 = this.state.s164 ^ this.state.s149;
        this.state.s149 = this.state.s149 ^ this.state.s48;
        // s158 holds s135 | s2 from above, so this keeps the lanes of s149 where both s135 and s2
        // are 0.
        this.state.s158 = this.state.s149 & ~this.state.s158;
        // s96 is narrowed to s121 & s96 only after s149 has read the wider value. s96 ^ s164 is
        // then folded into s34, which from here on differs from the value read at the start of the
        // method.
        this.state.s96 = this.state.s121 & this.state.s96;
        this.state.s96 = this.state.s164 ^ this.state.s96;
        this.state.s34 = this.state.s96 ^ this.state.s34;
        // Uses the new s34 together with s118 = s2 & ~s135. So s96 is set only in lanes where s2
        // is 1 and both s135 and s34 are 0.
        this.state.s96 = this.state.s118 & ~this.state.s34;
        this.state.s120 = this.state.s89 ^ this.state.s120;
        // s122 feeds two folds. With the narrowed s101 it goes into s52, and with s153 = old s101
        // | s121 it goes into s62.
        this.state.s122 = this.state.s120 ^ this.state.s122;
        this.state.s101 = this.state.s122 ^ this.state.s101;
        this.state.s52 = this.state.s101 ^ this.state.s52;
        this.state.s153 = this.state.s122 ^ this.state.s153;
        this.state.s62 = this.state.s153 ^ this.state.s62;
        // s0 ^ (s62 & ~s0) equals s0 | s62. For s0 = 0 the lane is s62, and for s0 = 1 it stays 1.
        this.state.s153 = this.state.s62 & ~this.state.s0;
        this.state.s153 = this.state.s0 ^ this.state.s153;

        this.state.s122 = this.state.s62 & this.state.s0;

        this.state.s88 = this.state.s37 | this.state.s88;
        this.state.s88 = this.state.s129 ^ this.state.s88;
        this.state.s88 = this.state.s7 & ~this.state.s88;
        this.state.s88 = this.state.s146 ^ this.state.s88;
        this.state.s70 = this.state.s88 ^ this.state.s70;
        this.state.s22 = this.state.s70 ^ this.state.s22;
        // The s98 chain uses s37, s77, s7, s104, s61 and s112 and is folded into s4. s4 and s20
        // then give a family of two-input terms.
        this.state.s98 = this.state.s37 | this.state.s98;
        this.state.s98 = this.state.s77 ^ this.state.s98;
        this.state.s98 = this.state.s7 & ~this.state.s98;
        this.state.s98 = this.state.s104 ^ this.state.s98;
        this.state.s98 = this.state.s61 & ~this.state.s98;
        this.state.s98 = this.state.s112 ^ this.state.s98;
        this.state.s4 = this.state.s98 ^ this.state.s4;
        this.state.s98 = this.state.s4 & this.state.s20;
        // s20 & ~(s4 & s20) reduces to s20 & ~s4, the same function s70 receives below. Likewise,
        // (s20 | s4) & ~s20 reduces to s4 & ~s20, the same as s104.
        this.state.s112 = this.state.s20 & ~this.state.s98;
        this.state.s104 = this.state.s4 & ~this.state.s20;
        this.state.s77 = this.state.s104 & ~this.state.s36;
        this.state.s70 = this.state.s20 & ~this.state.s4;
        this.state.s88 = this.state.s36 & this.state.s70;
        this.state.s146 = this.state.s4 ^ this.state.s20;
        this.state.s129 = this.state.s20 | this.state.s4;
        this.state.s101 = this.state.s129 & ~this.state.s20;
        // s139 is reworked from s37, s113, s7, s103, s61 and s159, then folded into s16. From here
        // it is free for new scratch terms.
        this.state.s139 = this.state.s37 | this.state.s139;
        this.state.s139 = this.state.s113 ^ this.state.s139;
        this.state.s139 = this.state.s139 & this.state.s7;
        this.state.s139 = this.state.s103 ^ this.state.s139;
        this.state.s139 = this.state.s139 & this.state.s61;
        this.state.s139 = this.state.s159 ^ this.state.s139;
        this.state.s16 = this.state.s139 ^ this.state.s16;
        // Two more s48 selector pairs, built into s107 and s111. s111's result, with s150, is
        // folded into s15.
        this.state.s107 = this.state.s48 & ~this.state.s107;
        this.state.s107 = this.state.s13 ^ this.state.s107;
        this.state.s107 = this.state.s86 | this.state.s107;
        this.state.s111 = this.state.s48 & this.state.s111;
        this.state.s111 = this.state.s110 ^ this.state.s111;
        this.state.s150 = this.state.s111 ^ this.state.s150;
        this.state.s15 = this.state.s150 ^ this.state.s15;
        // s150 = s15 ^ s39 is scratch. s111 = (s150 & s31) ^ s151 is folded into s71, with s151
        // still its incoming value.
        this.state.s150 = this.state.s15 ^ this.state.s39;
        this.state.s111 = this.state.s150 & this.state.s31;
        this.state.s111 = this.state.s151 ^ this.state.s111;
        this.state.s71 = this.state.s111 ^ this.state.s71;
        // s111 = s15 & ~s61 is read by the next several lines before it is replaced with s39 |
        // s111.
        this.state.s111 = this.state.s15 & ~this.state.s61;
        this.state.s151 = this.state.s61 | this.state.s111;
        this.state.s151 = this.state.s151 & ~this.state.s39;
        // s111 ^ (s111 & ~s39) reduces to s111 & s39. After the s31 mask, s110 is therefore s15 &
        // ~s61 & s39 & s31.
        this.state.s110 = this.state.s111 & ~this.state.s39;
        this.state.s110 = this.state.s111 ^ this.state.s110;
        this.state.s110 = this.state.s110 & this.state.s31;
        this.state.s13 = this.state.s111 ^ this.state.s39;
        this.state.s13 = this.state.s31 & this.state.s13;
        this.state.s111 = this.state.s39 | this.state.s111;
        this.state.s139 = this.state.s15 ^ this.state.s61;
        this.state.s136 = this.state.s139 ^ this.state.s136;
        // s159 gets s15 & ~s39 twice. The first copy is folded into s68, which is then masked; the
        // second starts a new chain that XORs in s139 = s15 ^ s61.
        this.state.s159 = this.state.s15 & ~this.state.s39;
        this.state.s68 = this.state.s159 ^ this.state.s68;
        this.state.s68 = this.state.s68 & ~this.state.s23;
        this.state.s159 = this.state.s15 & ~this.state.s39;
        this.state.s159 = this.state.s139 ^ this.state.s159;
        this.state.s159 = this.state.s159 & this.state.s31;
        this.state.s159 = this.state.s151 ^ this.state.s159;
        this.state.s159 = this.state.s23 | this.state.s159;
        // s151 = s15 | s61. s103 keeps the lanes of s31 outside it, XORed with s150, which here is
        // still s15 ^ s39; the result is folded into s79.
        this.state.s151 = this.state.s15 | this.state.s61;
        this.state.s103 = this.state.s31 & ~this.state.s151;
        this.state.s103 = this.state.s150 ^ this.state.s103;
        this.state.s79 = this.state.s103 ^ this.state.s79;
        this.state.s151 = this.state.s39 | this.state.s151;
        this.state.s151 = this.state.s15 ^ this.state.s151;
        // s103 = s61 & ~s15, so s61 & ~s103 reduces to s61 & s15. A lane with s61 = 1 and s15 = 0
        // sets s103 and clears s150 before the s39 OR.
        this.state.s103 = this.state.s61 & ~this.state.s15;
        this.state.s150 = this.state.s61 & ~this.state.s103;
        this.state.s150 = this.state.s39 | this.state.s150;
        this.state.s150 = this.state.s103 ^ this.state.s150;
        this.state.s150 = this.state.s31 & this.state.s150;
        this.state.s150 = this.state.s139 ^ this.state.s150;
        this.state.s160 = this.state.s150 ^ this.state.s160;
        // s76 combines s103, s23, s110, the updated s7 and s79, and is folded into s32.
        this.state.s76 = this.state.s103 ^ this.state.s76;
        this.state.s76 = this.state.s76 & ~this.state.s23;
        this.state.s76 = this.state.s110 ^ this.state.s76;
        this.state.s76 = this.state.s7 & ~this.state.s76;
        this.state.s76 = this.state.s79 ^ this.state.s76;
        this.state.s32 = this.state.s76 ^ this.state.s32;
        // Two-input terms of the new s32 and s16, read when s24 is known: s76 = s32 & ~s16; s79 =
        // s32 & ~s76, which reduces to s32 & s16 like s150; s113 = s16 | s32; s120 = s16 & ~s32;
        // and s164 = s16 ^ s32. s89 = s120 | s32 equals s113.
        this.state.s76 = this.state.s32 & ~this.state.s16;
        this.state.s79 = this.state.s32 & ~this.state.s76;
        this.state.s110 = this.state.s0 | this.state.s32;
        this.state.s150 = this.state.s32 & this.state.s16;
        this.state.s139 = this.state.s150 & this.state.s0;
        this.state.s113 = this.state.s16 | this.state.s32;
        this.state.s120 = this.state.s16 & ~this.state.s32;
        this.state.s89 = this.state.s120 | this.state.s32;
        this.state.s164 = this.state.s16 ^ this.state.s32;
        this.state.s157 = this.state.s0 | this.state.s164;
        // s103 becomes s39 | (s61 & ~s15). Through s13 and s142, and masked by s7, it reaches s50.
        this.state.s103 = this.state.s39 | this.state.s103;
        this.state.s13 = this.state.s103 ^ this.state.s13;
        this.state.s142 = this.state.s13 ^ this.state.s142;
        this.state.s142 = this.state.s7 & this.state.s142;
        this.state.s142 = this.state.s160 ^ this.state.s142;
        this.state.s50 = this.state.s142 ^ this.state.s50;
        // s142 = s15 & s61 is XORed into s111, which still holds s39 | (s15 & ~s61). The chain
        // then passes through s31, s128, s94 and s7 and is folded into s28.
        this.state.s142 = this.state.s15 & this.state.s61;
        this.state.s111 = this.state.s142 ^ this.state.s111;
        this.state.s111 = this.state.s31 | this.state.s111;
        this.state.s111 = this.state.s128 ^ this.state.s111;
        this.state.s94 = this.state.s111 ^ this.state.s94;
        this.state.s94 = this.state.s94 & this.state.s7;
        this.state.s94 = this.state.s71 ^ this.state.s94;
        this.state.s28 = this.state.s94 ^ this.state.s28;
        // Terms of the new s28 with s6 and s36. s160 and s128 both receive s6 & ~s28 & ~s36, and
        // s13 gets the same term without the s36 mask; all three are read next once s44 is known.
        this.state.s94 = this.state.s28 | this.state.s6;
        this.state.s94 = this.state.s36 & ~this.state.s94;
        this.state.s71 = this.state.s28 | this.state.s36;
        this.state.s111 = this.state.s28 | this.state.s6;
        this.state.s128 = this.state.s6 & ~this.state.s28;
        this.state.s160 = this.state.s128 & ~this.state.s36;
        this.state.s128 = this.state.s128 & ~this.state.s36;
        this.state.s13 = this.state.s6 & ~this.state.s28;
        // s142 is narrowed to s15 & s61 & ~s39. Both s103 and the rebuilt s142 read this narrowed
        // value, so it must come first; the chains end folded into s54.
        this.state.s142 = this.state.s142 & ~this.state.s39;
        this.state.s103 = this.state.s142 & this.state.s31;
        this.state.s103 = this.state.s136 ^ this.state.s103;
        this.state.s68 = this.state.s103 ^ this.state.s68;
        this.state.s68 = this.state.s7 & ~this.state.s68;
        this.state.s142 = this.state.s31 & ~this.state.s142;
        this.state.s142 = this.state.s151 ^ this.state.s142;
        this.state.s159 = this.state.s142 ^ this.state.s159;
        this.state.s68 = this.state.s159 ^ this.state.s68;
        this.state.s54 = this.state.s68 ^ this.state.s54;
        // s68 is reused as the lanes of the new s54 where s0 is 0.
        this.state.s68 = this.state.s54 & ~this.state.s0;
        // A last s48 selector pair builds s115. Joined with s107, it is folded into s19.
        this.state.s115 = this.state.s48 & ~this.state.s115;
        this.state.s115 = this.state.s95 ^ this.state.s115;
        this.state.s107 = this.state.s115 ^ this.state.s107;
        this.state.s19 = this.state.s107 ^ this.state.s19;
        // Terms below combine s19, negated or ORed, with s3, s134, s91, s92, s35, s116 or s125,
        // then mask them with s11, s57 or s27. The chains end in s42 and s38, and through s159 in
        // s24.
        this.state.s107 = this.state.s3 & ~this.state.s19;
        this.state.s107 = this.state.s134 ^ this.state.s107;
        this.state.s107 = this.state.s107 & ~this.state.s11;
        this.state.s162 = this.state.s19 | this.state.s162;
        this.state.s162 = this.state.s91 ^ this.state.s162;
        this.state.s162 = this.state.s162 ^ this.state.s11;
        this.state.s115 = this.state.s92 & ~this.state.s19;
        this.state.s115 = this.state.s116 ^ this.state.s115;
        this.state.s95 = this.state.s19 | this.state.s91;
        this.state.s95 = this.state.s3 ^ this.state.s95;
        this.state.s108 = this.state.s95 ^ this.state.s108;
        this.state.s95 = this.state.s35 & ~this.state.s19;
        this.state.s95 = this.state.s92 ^ this.state.s95;
        this.state.s95 = this.state.s95 & this.state.s11;
        this.state.s159 = this.state.s19 | this.state.s35;
        this.state.s159 = this.state.s91 ^ this.state.s159;
        this.state.s159 = this.state.s11 | this.state.s159;
        this.state.s142 = this.state.s19 | this.state.s35;
        this.state.s151 = this.state.s116 ^ this.state.s19;
        this.state.s151 = this.state.s11 & ~this.state.s151;
        this.state.s151 = this.state.s142 ^ this.state.s151;
        this.state.s151 = this.state.s57 | this.state.s151;
        this.state.s142 = this.state.s3 & ~this.state.s19;
        this.state.s142 = this.state.s11 | this.state.s142;
        // s134 ^ (s134 & ~s19) reduces to s134 & s19. This s103 feeds s126, s107, s95 and s161
        // before being replaced with s11 | s19.
        this.state.s103 = this.state.s134 & ~this.state.s19;
        this.state.s103 = this.state.s134 ^ this.state.s103;
        this.state.s126 = this.state.s103 ^ this.state.s126;
        this.state.s126 = this.state.s57 | this.state.s126;
        this.state.s107 = this.state.s103 ^ this.state.s107;
        this.state.s107 = this.state.s57 | this.state.s107;
        this.state.s95 = this.state.s103 ^ this.state.s95;
        this.state.s95 = this.state.s95 & ~this.state.s57;
        this.state.s95 = this.state.s19 ^ this.state.s95;
        this.state.s95 = this.state.s27 & ~this.state.s95;
        this.state.s161 = this.state.s103 ^ this.state.s161;
        this.state.s103 = this.state.s11 | this.state.s19;
        this.state.s151 = this.state.s103 ^ this.state.s151;
        this.state.s151 = this.state.s27 & ~this.state.s151;
        this.state.s103 = this.state.s116 & ~this.state.s19;
        this.state.s103 = this.state.s35 ^ this.state.s103;
        this.state.s103 = this.state.s103 & this.state.s11;
        this.state.s103 = this.state.s35 ^ this.state.s103;
        this.state.s103 = this.state.s57 | this.state.s103;
        this.state.s136 = this.state.s19 | this.state.s91;
        // s134 is reassigned only after every earlier read of it in this stretch, so those reads
        // saw its incoming value. The new (s134 & ~s19) ^ s92 goes to s75.
        this.state.s134 = this.state.s134 & ~this.state.s19;
        this.state.s134 = this.state.s92 ^ this.state.s134;
        this.state.s75 = this.state.s134 ^ this.state.s75;
        this.state.s75 = this.state.s75 & ~this.state.s57;
        this.state.s75 = this.state.s162 ^ this.state.s75;
        this.state.s162 = this.state.s125 & ~this.state.s19;
        this.state.s162 = this.state.s3 ^ this.state.s162;
        this.state.s162 = this.state.s162 & this.state.s11;
        this.state.s162 = this.state.s136 ^ this.state.s162;
        this.state.s126 = this.state.s162 ^ this.state.s126;
        // s116 and s91 are reassigned only after all earlier reads. The new s116 is built from the
        // old s91, and s91 then becomes s115 ^ (s11 & ~s116).
        this.state.s116 = this.state.s116 & ~this.state.s19;
        this.state.s116 = this.state.s91 ^ this.state.s116;
        this.state.s91 = this.state.s11 & ~this.state.s116;
        this.state.s91 = this.state.s115 ^ this.state.s91;
        // Three partial sums meet here: s91, the s57-masked s103 and s151 are XORed and folded
        // into s42.
        this.state.s103 = this.state.s91 ^ this.state.s103;
        this.state.s151 = this.state.s103 ^ this.state.s151;
        this.state.s42 = this.state.s151 ^ this.state.s42;
        // s142 absorbs the new s116. It then passes through s107 and s95 and is folded into s38.
        this.state.s142 = this.state.s116 ^ this.state.s142;
        this.state.s107 = this.state.s142 ^ this.state.s107;
        this.state.s95 = this.state.s107 ^ this.state.s95;
        this.state.s38 = this.state.s95 ^ this.state.s38;
        // s159 picks up s163, loses the lanes where s57 is 1 and absorbs s161. It then keeps the
        // lanes of s27 outside that term and is combined with s126 before being folded into s24.
        this.state.s163 = this.state.s19 | this.state.s163;
        this.state.s163 = this.state.s125 ^ this.state.s163;
        this.state.s159 = this.state.s163 ^ this.state.s159;
        this.state.s159 = this.state.s159 & ~this.state.s57;
        this.state.s159 = this.state.s161 ^ this.state.s159;
        this.state.s159 = this.state.s27 & ~this.state.s159;
        this.state.s159 = this.state.s126 ^ this.state.s159;
        this.state.s24 = this.state.s159 ^ this.state.s24;
        // s93 still holds s135 | s2, so it becomes (s2 | s24) ^ (s135 | s2). s158, holding s149 &
        // ~(s135 | s2), absorbs it and is then masked by ~s158 under s32.
        this.state.s159 = this.state.s2 | this.state.s24;
        this.state.s93 = this.state.s159 ^ this.state.s93;
        this.state.s158 = this.state.s93 ^ this.state.s158;
        this.state.s158 = this.state.s32 & ~this.state.s158;
        this.state.s159 = this.state.s135 | this.state.s159;
        this.state.s159 = this.state.s149 | this.state.s159;
        // s89 still holds s16 | s32, so s89 becomes (s24 & (s16 | s32)) ^ s32.
        this.state.s89 = this.state.s24 & this.state.s89;
        this.state.s89 = this.state.s32 ^ this.state.s89;
        this.state.s126 = this.state.s135 | this.state.s24;
        this.state.s161 = this.state.s24 & this.state.s120;
        // s125 = s2 ^ s24 is the base of s95, s107, s142 and s116 here. It is read again much
        // later when s136 and s140 are rebuilt.
        this.state.s125 = this.state.s2 ^ this.state.s24;
        this.state.s95 = this.state.s149 | this.state.s125;
        this.state.s107 = this.state.s125 & ~this.state.s135;
        this.state.s107 = this.state.s2 ^ this.state.s107;
        this.state.s142 = this.state.s125 ^ this.state.s135;
        this.state.s116 = this.state.s125 & ~this.state.s135;
        // s151 reads the s89 from just above, so it must come before s89 is replaced with s2 &
        // ~s24 on the following lines.
        this.state.s151 = this.state.s24 & this.state.s32;
        this.state.s151 = this.state.s0 | this.state.s151;
        this.state.s151 = this.state.s89 ^ this.state.s151;
        this.state.s89 = this.state.s2 & ~this.state.s24;
        this.state.s103 = this.state.s89 & ~this.state.s135;
        this.state.s103 = this.state.s103 & ~this.state.s149;
        this.state.s159 = this.state.s89 ^ this.state.s159;
        this.state.s159 = this.state.s32 & ~this.state.s159;
        this.state.s91 = this.state.s89 | this.state.s24;
        this.state.s115 = this.state.s91 ^ this.state.s135;
        this.state.s103 = this.state.s115 ^ this.state.s103;
        this.state.s89 = this.state.s89 & ~this.state.s149;
        this.state.s89 = this.state.s93 ^ this.state.s89;
        this.state.s89 = this.state.s32 & this.state.s89;
        this.state.s89 = this.state.s103 ^ this.state.s89;
        // s103 = s24 & s2 feeds s93 and s115 and is then rebuilt from s149 and s142. Its final
        // value is folded into s159.
        this.state.s103 = this.state.s24 & this.state.s2;
        this.state.s93 = this.state.s103 & ~this.state.s149;
        this.state.s93 = this.state.s107 ^ this.state.s93;
        this.state.s93 = this.state.s32 & ~this.state.s93;
        this.state.s115 = this.state.s103 & ~this.state.s135;
        this.state.s115 = this.state.s103 ^ this.state.s115;
        this.state.s95 = this.state.s115 ^ this.state.s95;
        this.state.s95 = this.state.s32 & ~this.state.s95;
        this.state.s115 = this.state.s115 & ~this.state.s149;
        this.state.s115 = this.state.s126 ^ this.state.s115;
        this.state.s93 = this.state.s115 ^ this.state.s93;
        this.state.s103 = this.state.s149 | this.state.s103;
        this.state.s103 = this.state.s142 ^ this.state.s103;
        this.state.s159 = this.state.s103 ^ this.state.s159;
        // s103 = s164 ^ s24, which is s16 ^ s32 ^ s24. It is kept for the s142 and s150 chains
        // further down.
        this.state.s103 = this.state.s164 ^ this.state.s24;
        this.state.s142 = this.state.s24 & ~this.state.s120;
        this.state.s142 = this.state.s150 ^ this.state.s142;
        this.state.s115 = this.state.s24 & this.state.s150;
        this.state.s157 = this.state.s115 ^ this.state.s157;
        this.state.s115 = this.state.s24 & ~this.state.s135;
        this.state.s140 = this.state.s24 ^ this.state.s140;
        this.state.s126 = this.state.s149 & ~this.state.s140;
        this.state.s126 = this.state.s107 ^ this.state.s126;
        this.state.s95 = this.state.s126 ^ this.state.s95;
        // s164 ^ (s24 & ~s164) reduces to s164 | s24: lanes where s164 is 1 stay 1, and the others
        // take s24.
        this.state.s126 = this.state.s24 & ~this.state.s164;
        this.state.s126 = this.state.s164 ^ this.state.s126;
        this.state.s113 = this.state.s24 & ~this.state.s113;
        this.state.s113 = this.state.s120 ^ this.state.s113;
        // s107 = s24 & ~s2, so s24 & ~s107 reduces to s24 & s2. A lane with s24 = 1 and s2 = 0
        // sets s107 and clears s162.
        this.state.s107 = this.state.s24 & ~this.state.s2;
        this.state.s162 = this.state.s24 & ~this.state.s107;
        this.state.s136 = this.state.s135 | this.state.s162;
        this.state.s136 = this.state.s125 ^ this.state.s136;
        this.state.s136 = this.state.s136 & ~this.state.s149;
        this.state.s136 = this.state.s140 ^ this.state.s136;
        this.state.s158 = this.state.s136 ^ this.state.s158;
        this.state.s116 = this.state.s162 ^ this.state.s116;
        this.state.s115 = this.state.s162 ^ this.state.s115;
        // s107 ^ (s107 & ~s135) reduces to s107 & s135, and s107 ^ (s135 | s107) three lines on
        // reduces to s135 & ~s107.
        this.state.s162 = this.state.s107 & ~this.state.s135;
        this.state.s162 = this.state.s107 ^ this.state.s162;
        this.state.s136 = this.state.s32 & ~this.state.s162;
        this.state.s140 = this.state.s135 | this.state.s107;
        this.state.s140 = this.state.s107 ^ this.state.s140;
        this.state.s140 = this.state.s149 & ~this.state.s140;
        this.state.s140 = this.state.s125 ^ this.state.s140;
        this.state.s136 = this.state.s140 ^ this.state.s136;
        this.state.s140 = this.state.s149 | this.state.s107;
        this.state.s140 = this.state.s115 ^ this.state.s140;
        this.state.s140 = this.state.s32 & this.state.s140;
        this.state.s140 = this.state.s162 ^ this.state.s140;
        // s107's last steps combine s135, s91, s149 and s116, then XOR s32, giving the word the
        // s40 selector reads later.
        this.state.s107 = this.state.s135 | this.state.s107;
        this.state.s107 = this.state.s91 ^ this.state.s107;
        this.state.s107 = this.state.s149 | this.state.s107;
        this.state.s107 = this.state.s116 ^ this.state.s107;
        this.state.s107 = this.state.s107 ^ this.state.s32;
        // s76 still holds s32 & ~s16 and s79 holds s32 & s16. s91 reads s0 | s116 before s116
        // itself is overwritten with that value and XORed with s76.
        this.state.s116 = this.state.s24 & ~this.state.s76;
        this.state.s116 = this.state.s79 ^ this.state.s116;
        this.state.s91 = this.state.s0 | this.state.s116;
        this.state.s91 = this.state.s113 ^ this.state.s91;
        this.state.s116 = this.state.s0 | this.state.s116;
        this.state.s116 = this.state.s76 ^ this.state.s116;
        this.state.s113 = this.state.s24 & ~this.state.s32;
        this.state.s113 = this.state.s120 ^ this.state.s113;
        this.state.s113 = this.state.s0 | this.state.s113;
        this.state.s113 = this.state.s142 ^ this.state.s113;
        this.state.s79 = this.state.s24 & ~this.state.s79;
        this.state.s79 = this.state.s164 ^ this.state.s79;
        this.state.s79 = this.state.s0 | this.state.s79;
        this.state.s79 = this.state.s161 ^ this.state.s79;
        // s32 ^ (s24 & ~s32) reduces to s32 | s24. s164 reads it before s161 is widened with s0
        // and XORed with the new s76.
        this.state.s161 = this.state.s24 & ~this.state.s32;
        this.state.s161 = this.state.s32 ^ this.state.s161;
        this.state.s164 = this.state.s161 & ~this.state.s0;
        this.state.s164 = this.state.s24 ^ this.state.s164;
        this.state.s161 = this.state.s0 | this.state.s161;
        this.state.s76 = this.state.s24 & this.state.s76;
        this.state.s76 = this.state.s32 ^ this.state.s76;
        this.state.s161 = this.state.s76 ^ this.state.s161;
        this.state.s142 = this.state.s0 | this.state.s76;
        this.state.s142 = this.state.s103 ^ this.state.s142;
        this.state.s120 = this.state.s24 & ~this.state.s32;
        this.state.s120 = this.state.s0 | this.state.s120;
        this.state.s120 = this.state.s126 ^ this.state.s120;
        // s150 still holds s32 & s16. After ANDing with s24, XORing s16, masking with s0 and
        // XORing s103, it is used later under the s8 selector.
        this.state.s150 = this.state.s24 & this.state.s150;
        this.state.s150 = this.state.s16 ^ this.state.s150;
        this.state.s150 = this.state.s0 & this.state.s150;
        this.state.s150 = this.state.s103 ^ this.state.s150;
        // s87 combines s163, s57, s108, s27 and s75 and is folded into s44.
        this.state.s87 = this.state.s163 ^ this.state.s87;
        this.state.s87 = this.state.s57 | this.state.s87;
        this.state.s87 = this.state.s108 ^ this.state.s87;
        this.state.s87 = this.state.s87 & this.state.s27;
        this.state.s87 = this.state.s75 ^ this.state.s87;
        this.state.s44 = this.state.s87 ^ this.state.s44;
        // Terms of the new s44 with s6, s28 and s36. s75 ^ (s75 & ~s28) reduces to s75 & s28, and
        // s163 and the final s75 both end as ((s75 & ~s28) ^ s87) & ~s36.
        this.state.s87 = this.state.s44 & ~this.state.s6;
        this.state.s75 = this.state.s6 & ~this.state.s44;
        this.state.s108 = this.state.s75 & ~this.state.s28;
        this.state.s108 = this.state.s75 ^ this.state.s108;
        this.state.s108 = this.state.s108 & ~this.state.s36;
        this.state.s75 = this.state.s75 & ~this.state.s28;
        this.state.s75 = this.state.s87 ^ this.state.s75;
        this.state.s163 = this.state.s75 & ~this.state.s36;
        this.state.s75 = this.state.s75 & ~this.state.s36;
        this.state.s103 = this.state.s44 ^ this.state.s6;
        this.state.s126 = this.state.s103 & ~this.state.s28;
        // s6 & ~(s44 & s6) reduces to s6 & ~s44. s115, s71, s125, s111, s134 and s75 are then
        // built from it.
        this.state.s162 = this.state.s44 & this.state.s6;
        this.state.s115 = this.state.s6 & ~this.state.s162;
        this.state.s71 = this.state.s115 ^ this.state.s71;
        this.state.s125 = this.state.s28 | this.state.s115;
        this.state.s125 = this.state.s87 ^ this.state.s125;
        this.state.s125 = this.state.s125 ^ this.state.s36;
        this.state.s111 = this.state.s115 ^ this.state.s111;
        this.state.s134 = this.state.s111 & ~this.state.s36;
        this.state.s75 = this.state.s111 ^ this.state.s75;
        this.state.s13 = this.state.s162 ^ this.state.s13;
        this.state.s160 = this.state.s13 ^ this.state.s160;
        this.state.s92 = this.state.s162 & ~this.state.s28;
        this.state.s92 = this.state.s92 & ~this.state.s36;
        this.state.s92 = this.state.s115 ^ this.state.s92;
        this.state.s115 = this.state.s28 | this.state.s162;
        // s67 = s6 | s44. By the same identity, (s28 | s67) ^ s67 reduces to s28 & ~s67, and (s6 |
        // s44) & ~s6 further on reduces to s44 & ~s6.
        this.state.s67 = this.state.s6 | this.state.s44;
        this.state.s114 = this.state.s67 & ~this.state.s28;
        this.state.s123 = this.state.s28 | this.state.s67;
        this.state.s123 = this.state.s67 ^ this.state.s123;
        this.state.s123 = this.state.s123 ^ this.state.s36;
        this.state.s59 = this.state.s28 | this.state.s67;
        this.state.s59 = this.state.s87 ^ this.state.s59;
        // s72 still holds s6 | s36 and now absorbs s59. It is kept until the s60 selector combines
        // it further.
        this.state.s72 = this.state.s59 ^ this.state.s72;
        this.state.s59 = this.state.s67 & ~this.state.s28;
        this.state.s59 = this.state.s162 ^ this.state.s59;
        this.state.s59 = this.state.s59 & ~this.state.s36;
        this.state.s87 = this.state.s67 & ~this.state.s6;
        this.state.s163 = this.state.s87 ^ this.state.s163;
        this.state.s126 = this.state.s87 ^ this.state.s126;
        this.state.s128 = this.state.s126 ^ this.state.s128;
        this.state.s126 = this.state.s36 & ~this.state.s126;
        this.state.s126 = this.state.s111 ^ this.state.s126;
        this.state.s111 = this.state.s28 | this.state.s87;
        this.state.s111 = this.state.s162 ^ this.state.s111;
        this.state.s134 = this.state.s111 ^ this.state.s134;
        this.state.s114 = this.state.s87 ^ this.state.s114;
        this.state.s114 = this.state.s36 | this.state.s114;
        this.state.s114 = this.state.s13 ^ this.state.s114;
        this.state.s67 = this.state.s28 | this.state.s67;
        this.state.s67 = this.state.s103 ^ this.state.s67;
        this.state.s59 = this.state.s67 ^ this.state.s59;
        // s48 is reused: (s78 & s48) ^ s69, with s48 still the word folded in before the selector
        // lines. It is then ORed with s86, XORed with s131 and folded into s1.
        this.state.s48 = this.state.s78 & this.state.s48;
        this.state.s48 = this.state.s69 ^ this.state.s48;
        this.state.s86 = this.state.s48 | this.state.s86;
        this.state.s86 = this.state.s131 ^ this.state.s86;
        this.state.s1 = this.state.s86 ^ this.state.s1;
        // s86 = s17 & s1, so s17 & ~s86 reduces to s17 & ~s1. s73 still holds s25 | s17 from the
        // start, and after the s33 step it goes into s133, which is ORed with s63.
        this.state.s86 = this.state.s17 & this.state.s1;
        this.state.s131 = this.state.s17 & ~this.state.s86;
        this.state.s131 = this.state.s25 | this.state.s131;
        this.state.s131 = this.state.s33 & this.state.s131;
        this.state.s73 = this.state.s86 ^ this.state.s73;
        this.state.s73 = this.state.s33 & ~this.state.s73;
        this.state.s133 = this.state.s73 ^ this.state.s133;
        this.state.s133 = this.state.s63 | this.state.s133;
        // s86 ^ (s86 & ~s25) reduces to s86 & s25. s86 must read this s73 before s73 is inverted
        // under s33 on the next line.
        this.state.s73 = this.state.s86 & ~this.state.s25;
        this.state.s73 = this.state.s86 ^ this.state.s73;
        this.state.s86 = this.state.s33 & this.state.s73;
        this.state.s73 = this.state.s33 & ~this.state.s73;
        // s48 = s1 ^ s17. s69 and s78 both take s25 | s48, and (s25 | s48) ^ s48 reduces s78 to
        // s25 & ~s48.
        this.state.s48 = this.state.s1 ^ this.state.s17;
        this.state.s69 = this.state.s25 | this.state.s48;
        this.state.s78 = this.state.s25 | this.state.s48;
        this.state.s78 = this.state.s48 ^ this.state.s78;
        this.state.s78 = this.state.s33 & ~this.state.s78;
        this.state.s67 = this.state.s48 & ~this.state.s25;
        this.state.s67 = this.state.s48 ^ this.state.s67;
        this.state.s86 = this.state.s67 ^ this.state.s86;
        this.state.s131 = this.state.s67 ^ this.state.s131;
        // s85 still holds s17 & ~s25. Adding s48 splits it by s33: s131 gets the lanes where s33
        // is 1, and s85 keeps the others.
        this.state.s85 = this.state.s48 ^ this.state.s85;
        this.state.s78 = this.state.s85 ^ this.state.s78;
        this.state.s78 = this.state.s9 | this.state.s78;
        this.state.s78 = this.state.s131 ^ this.state.s78;
        this.state.s78 = this.state.s63 | this.state.s78;
        this.state.s131 = this.state.s33 & this.state.s85;
        this.state.s85 = this.state.s85 & ~this.state.s33;
        this.state.s48 = this.state.s25 | this.state.s48;
        this.state.s48 = this.state.s1 ^ this.state.s48;
        this.state.s67 = this.state.s1 & ~this.state.s17;
        this.state.s67 = this.state.s25 ^ this.state.s67;
        this.state.s85 = this.state.s67 ^ this.state.s85;
        this.state.s103 = this.state.s25 | this.state.s1;
        this.state.s103 = this.state.s33 & ~this.state.s103;
        this.state.s103 = this.state.s48 ^ this.state.s103;
        this.state.s103 = this.state.s103 & ~this.state.s9;
        // s48 = s1 | s17 is read by s13 before being narrowed to s1 & ~s17, which then feeds s131,
        // finally masked with s63.
        this.state.s48 = this.state.s1 | this.state.s17;
        this.state.s13 = this.state.s33 & this.state.s48;
        this.state.s13 = this.state.s67 ^ this.state.s13;
        this.state.s103 = this.state.s13 ^ this.state.s103;
        this.state.s48 = this.state.s48 & ~this.state.s17;
        this.state.s131 = this.state.s48 ^ this.state.s131;
        this.state.s131 = this.state.s9 | this.state.s131;
        this.state.s131 = this.state.s86 ^ this.state.s131;
        this.state.s131 = this.state.s63 & this.state.s131;
        // s60 is folded from (s1 | s65) ^ s97, with s97 still its incoming value. s65 then holds
        // s38 | s60.
        this.state.s65 = this.state.s1 | this.state.s65;
        this.state.s65 = this.state.s97 ^ this.state.s65;
        this.state.s60 = this.state.s65 ^ this.state.s60;
        this.state.s65 = this.state.s38 | this.state.s60;
        // s60 selects among the s44 terms: each chain computes (s60 & t) ^ u or (s60 & ~t) ^ u and
        // combines the result with s52. These chains end folded into s3, s23 and s5.
        this.state.s128 = this.state.s60 & ~this.state.s128;
        this.state.s128 = this.state.s75 ^ this.state.s128;
        this.state.s71 = this.state.s60 & this.state.s71;
        this.state.s71 = this.state.s108 ^ this.state.s71;
        this.state.s71 = this.state.s71 | this.state.s52;
        this.state.s108 = this.state.s60 & ~this.state.s22;
        this.state.s75 = this.state.s22 | this.state.s108;
        this.state.s94 = this.state.s60 & ~this.state.s94;
        this.state.s94 = this.state.s134 ^ this.state.s94;
        this.state.s115 = this.state.s60 & ~this.state.s115;
        this.state.s115 = this.state.s163 ^ this.state.s115;
        this.state.s115 = this.state.s52 | this.state.s115;
        this.state.s163 = this.state.s22 | this.state.s60;
        this.state.s92 = this.state.s60 & this.state.s92;
        this.state.s92 = this.state.s125 ^ this.state.s92;
        this.state.s71 = this.state.s92 ^ this.state.s71;
        this.state.s3 = this.state.s71 ^ this.state.s3;
        this.state.s59 = this.state.s60 & ~this.state.s59;
        this.state.s59 = this.state.s126 ^ this.state.s59;
        this.state.s115 = this.state.s59 ^ this.state.s115;
        // s115 picks up s17 here and keeps it; s158 and s134 read this word later.
        this.state.s115 = this.state.s17 ^ this.state.s115;
        // Terms of s60 and s22: s126 = s22 & ~s60, and s22 & ~s126 reduces to s22 & s60, the same
        // value s59 holds.
        this.state.s59 = this.state.s60 & this.state.s22;
        this.state.s126 = this.state.s22 & ~this.state.s60;
        this.state.s71 = this.state.s38 & ~this.state.s126;
        this.state.s92 = this.state.s22 & ~this.state.s126;
        this.state.s72 = this.state.s60 & this.state.s72;
        this.state.s72 = this.state.s123 ^ this.state.s72;
        this.state.s72 = this.state.s52 | this.state.s72;
        this.state.s72 = this.state.s94 ^ this.state.s72;
        this.state.s23 = this.state.s72 ^ this.state.s23;
        this.state.s160 = this.state.s60 & this.state.s160;
        this.state.s160 = this.state.s114 ^ this.state.s160;
        this.state.s160 = this.state.s160 & ~this.state.s52;
        this.state.s160 = this.state.s128 ^ this.state.s160;
        this.state.s5 = this.state.s160 ^ this.state.s5;
        this.state.s160 = this.state.s60 ^ this.state.s22;
        // s127 combines s1 and s80 and is folded into s10. It is then reused for terms of s1, s25
        // and s17.
        this.state.s127 = this.state.s1 | this.state.s127;
        this.state.s127 = this.state.s80 ^ this.state.s127;
        this.state.s10 = this.state.s127 ^ this.state.s10;
        this.state.s127 = this.state.s1 & ~this.state.s25;
        this.state.s127 = this.state.s17 ^ this.state.s127;
        this.state.s73 = this.state.s127 ^ this.state.s73;
        // (s25 | s1) ^ s1 reduces to s25 & ~s1. s80 keeps the lanes of s33 outside it, XORs s69 =
        // s25 | (s1 ^ s17) and ORs in s9.
        this.state.s127 = this.state.s25 | this.state.s1;
        this.state.s127 = this.state.s1 ^ this.state.s127;
        this.state.s80 = this.state.s33 & ~this.state.s127;
        this.state.s80 = this.state.s69 ^ this.state.s80;
        this.state.s80 = this.state.s9 | this.state.s80;
        // s137 is folded into s8. s8 then selects among terms built once s24 was known: each of
        // s151, s157, s76, s120, s161, s164 and s110 is ANDed with s8 or ~s8 and XORed with a
        // partner, and s62 is applied to four of them.
        this.state.s137 = this.state.s1 | this.state.s137;
        this.state.s137 = this.state.s152 ^ this.state.s137;
        this.state.s8 = this.state.s137 ^ this.state.s8;
        this.state.s151 = this.state.s8 & this.state.s151;
        this.state.s151 = this.state.s116 ^ this.state.s151;
        this.state.s151 = this.state.s62 & this.state.s151;
        this.state.s157 = this.state.s8 & this.state.s157;
        this.state.s157 = this.state.s79 ^ this.state.s157;
        this.state.s157 = this.state.s157 | this.state.s62;
        this.state.s76 = this.state.s8 & this.state.s76;
        this.state.s76 = this.state.s139 ^ this.state.s76;
        this.state.s76 = this.state.s62 | this.state.s76;
        this.state.s120 = this.state.s8 & this.state.s120;
        this.state.s120 = this.state.s91 ^ this.state.s120;
        this.state.s120 = this.state.s120 & ~this.state.s62;
        this.state.s161 = this.state.s8 & this.state.s161;
        this.state.s161 = this.state.s113 ^ this.state.s161;
        // The seven terms pair up into four folds: s161 with s76 into s41, s164 with s157 into
        // s27, s164 with s151 into s31, and s110 with s120 into s84.
        this.state.s76 = this.state.s161 ^ this.state.s76;
        this.state.s41 = this.state.s76 ^ this.state.s41;
        this.state.s164 = this.state.s8 & ~this.state.s164;
        this.state.s164 = this.state.s142 ^ this.state.s164;
        this.state.s157 = this.state.s164 ^ this.state.s157;
        this.state.s27 = this.state.s157 ^ this.state.s27;
        // s5 ^ (s5 & ~s27) reduces to s5 & s27. These four words split the lanes by s5 and the new
        // s27.
        this.state.s157 = this.state.s5 & ~this.state.s27;
        this.state.s157 = this.state.s5 ^ this.state.s157;
        this.state.s142 = this.state.s27 | this.state.s5;
        this.state.s76 = this.state.s5 ^ this.state.s27;
        this.state.s161 = this.state.s5 & ~this.state.s27;
        this.state.s151 = this.state.s164 ^ this.state.s151;
        this.state.s31 = this.state.s151 ^ this.state.s31;
        this.state.s110 = this.state.s8 & this.state.s110;
        this.state.s110 = this.state.s150 ^ this.state.s110;
        this.state.s120 = this.state.s110 ^ this.state.s120;
        this.state.s84 = this.state.s120 ^ this.state.s84;
        this.state.s120 = this.state.s5 | this.state.s84;
        this.state.s110 = this.state.s5 & ~this.state.s84;
        // s64 is folded into s58. Terms of s58 and s34 follow: s164 = s58 | (s34 & ~s58) reduces
        // to s58 | s34, and s58 & ~(s58 & ~s34) reduces to s58 & s34.
        this.state.s64 = this.state.s64 & ~this.state.s1;
        this.state.s64 = this.state.s145 ^ this.state.s64;
        this.state.s58 = this.state.s64 ^ this.state.s58;
        this.state.s64 = this.state.s42 & this.state.s58;
        this.state.s145 = this.state.s34 ^ this.state.s58;
        this.state.s150 = this.state.s42 & this.state.s145;
        this.state.s151 = this.state.s34 & ~this.state.s58;
        this.state.s164 = this.state.s58 | this.state.s151;
        this.state.s113 = this.state.s34 | this.state.s58;
        this.state.s91 = this.state.s58 & ~this.state.s34;
        this.state.s139 = this.state.s58 & ~this.state.s91;
        this.state.s79 = this.state.s50 & ~this.state.s91;
        // s116 = s1 & ~s25 feeds s137, which is XORed into s133 and folded into s40. s116 itself
        // is read again for s26.
        this.state.s116 = this.state.s1 & ~this.state.s25;
        this.state.s137 = this.state.s116 & ~this.state.s33;
        this.state.s137 = this.state.s9 | this.state.s137;
        this.state.s137 = this.state.s85 ^ this.state.s137;
        this.state.s133 = this.state.s137 ^ this.state.s133;
        this.state.s40 = this.state.s133 ^ this.state.s40;
        // s40 selects again: s140 is folded into s15, s89 into a word combined with s1, s95 into
        // s37, and s93 into s19.
        this.state.s140 = this.state.s40 & ~this.state.s140;
        this.state.s140 = this.state.s136 ^ this.state.s140;
        this.state.s15 = this.state.s140 ^ this.state.s15;
        this.state.s140 = this.state.s15 & ~this.state.s23;
        this.state.s136 = this.state.s31 | this.state.s15;
        this.state.s133 = this.state.s15 & this.state.s23;
        this.state.s89 = this.state.s40 & ~this.state.s89;
        this.state.s89 = this.state.s158 ^ this.state.s89;
        // s89 is XORed with s1 rather than folded into a kept word. s158 then keeps the lanes of
        // it that are also set in s115.
        this.state.s89 = this.state.s89 ^ this.state.s1;
        this.state.s158 = this.state.s89 & this.state.s115;
        this.state.s95 = this.state.s40 & ~this.state.s95;
        this.state.s95 = this.state.s107 ^ this.state.s95;
        // Second fold into s37. Reads from here on, starting with s95 and s107 just below, see the
        // updated word, unlike the many reads above.
        this.state.s37 = this.state.s95 ^ this.state.s37;
        this.state.s95 = this.state.s37 & ~this.state.s5;
        this.state.s107 = this.state.s5 | this.state.s37;
        this.state.s93 = this.state.s40 & this.state.s93;
        this.state.s93 = this.state.s159 ^ this.state.s93;
        this.state.s19 = this.state.s93 ^ this.state.s19;
        this.state.s93 = this.state.s19 & ~this.state.s27;
        this.state.s159 = this.state.s27 | this.state.s19;
        // s116 = s1 & ~s25 is masked with s33 and combined with s127 = s25 & ~s1, s9 and s73. With
        // s131 it is folded into s26.
        this.state.s116 = this.state.s33 & this.state.s116;
        this.state.s116 = this.state.s127 ^ this.state.s116;
        this.state.s116 = this.state.s9 | this.state.s116;
        this.state.s116 = this.state.s73 ^ this.state.s116;
        this.state.s131 = this.state.s116 ^ this.state.s131;
        this.state.s26 = this.state.s131 ^ this.state.s26;
        // Terms of the new s26 with s58, s34 and s42. s113 still holds s34 | s58 when it is read
        // here, before it is replaced by its XOR with s26.
        this.state.s131 = this.state.s26 & ~this.state.s113;
        this.state.s131 = this.state.s42 & this.state.s131;
        this.state.s73 = this.state.s26 & ~this.state.s58;
        this.state.s73 = this.state.s42 | this.state.s73;
        this.state.s113 = this.state.s113 ^ this.state.s26;
        this.state.s131 = this.state.s113 ^ this.state.s131;
        this.state.s127 = this.state.s26 & this.state.s34;
        this.state.s127 = this.state.s58 ^ this.state.s127;
        this.state.s127 = this.state.s42 & this.state.s127;
        this.state.s137 = this.state.s26 & ~this.state.s91;
        this.state.s137 = this.state.s151 ^ this.state.s137;
        this.state.s85 = this.state.s42 & this.state.s137;
        this.state.s85 = this.state.s139 ^ this.state.s85;
        this.state.s152 = this.state.s26 & this.state.s164;
        this.state.s152 = this.state.s34 ^ this.state.s152;
        this.state.s64 = this.state.s152 ^ this.state.s64;
        this.state.s64 = this.state.s50 & this.state.s64;
        this.state.s152 = this.state.s135 | this.state.s26;
        this.state.s69 = this.state.s2 | this.state.s152;
        this.state.s152 = this.state.s2 | this.state.s152;
        this.state.s152 = this.state.s26 ^ this.state.s152;
        // s114 must read s128 before s128 is narrowed on the next line. Together they split s128
        // by s42: s114 keeps the lanes where s42 is 1, and s128 the others.
        this.state.s128 = this.state.s26 & ~this.state.s34;
        this.state.s128 = this.state.s145 ^ this.state.s128;
        this.state.s114 = this.state.s42 & this.state.s128;
        this.state.s128 = this.state.s128 & ~this.state.s42;
        this.state.s72 = this.state.s26 & ~this.state.s139;
        this.state.s72 = this.state.s58 ^ this.state.s72;
        // s94 = s26 & s135. s123 keeps its lanes outside s34, XORs s118 = s2 & ~s135 and drops the
        // lanes where s105 is 1.
        this.state.s94 = this.state.s26 & this.state.s135;
        this.state.s123 = this.state.s94 & ~this.state.s34;
        this.state.s123 = this.state.s118 ^ this.state.s123;
        this.state.s123 = this.state.s123 & ~this.state.s105;
        this.state.s125 = this.state.s94 & ~this.state.s2;
        this.state.s134 = this.state.s94 ^ this.state.s2;
        this.state.s134 = this.state.s134 | this.state.s34;
        this.state.s134 = this.state.s94 ^ this.state.s134;
        this.state.s134 = this.state.s105 | this.state.s134;
        // s91 ^ (s26 & ~s91) reduces to s91 | s26. The result drops the lanes of s42, picks up
        // s137 and is XORed into s79.
        this.state.s97 = this.state.s26 & ~this.state.s91;
        this.state.s97 = this.state.s91 ^ this.state.s97;
        this.state.s97 = this.state.s97 & ~this.state.s42;
        this.state.s97 = this.state.s137 ^ this.state.s97;
        this.state.s79 = this.state.s97 ^ this.state.s79;
        // s69 still holds s2 | s135 | s26 and now absorbs s97 = s135 ^ s26. s137 must read it
        // before s69 is narrowed to s34 & ~s69.
        this.state.s97 = this.state.s135 ^ this.state.s26;
        this.state.s69 = this.state.s97 ^ this.state.s69;
        this.state.s137 = this.state.s34 & this.state.s69;
        this.state.s137 = this.state.s105 | this.state.s137;
        this.state.s69 = this.state.s34 & ~this.state.s69;
        this.state.s86 = this.state.s2 | this.state.s97;
        this.state.s48 = this.state.s86 | this.state.s34;
        this.state.s48 = this.state.s152 ^ this.state.s48;
        this.state.s134 = this.state.s48 ^ this.state.s134;
        this.state.s134 = this.state.s10 & this.state.s134;
        this.state.s86 = this.state.s86 & ~this.state.s34;
        this.state.s48 = this.state.s26 & ~this.state.s135;
        this.state.s96 = this.state.s48 ^ this.state.s96;
        this.state.s96 = this.state.s96 & ~this.state.s105;
        this.state.s152 = this.state.s48 ^ this.state.s2;
        // s26 & ~(s26 & ~s135) reduces to s26 & s135, the same as s94. So the next two lines give
        // (s2 | s94) ^ s94, which is s2 & ~s94.
        this.state.s48 = this.state.s26 & ~this.state.s48;
        this.state.s48 = this.state.s2 | this.state.s48;
        this.state.s48 = this.state.s94 ^ this.state.s48;
        this.state.s48 = this.state.s34 & ~this.state.s48;
        this.state.s48 = this.state.s97 ^ this.state.s48;
        // s91 ^ (s26 & s91) reduces to s91 & ~s26. Masked with s42 and XORed with s113, it is
        // folded into s64.
        this.state.s13 = this.state.s26 & this.state.s91;
        this.state.s13 = this.state.s91 ^ this.state.s13;
        this.state.s13 = this.state.s42 & ~this.state.s13;
        this.state.s13 = this.state.s113 ^ this.state.s13;
        this.state.s64 = this.state.s13 ^ this.state.s64;
        this.state.s13 = this.state.s26 & ~this.state.s34;
        this.state.s13 = this.state.s58 ^ this.state.s13;
        this.state.s128 = this.state.s13 ^ this.state.s128;
        this.state.s128 = this.state.s50 & ~this.state.s128;
        this.state.s113 = this.state.s42 & ~this.state.s13;
        this.state.s113 = this.state.s72 ^ this.state.s113;
        this.state.s113 = this.state.s50 & this.state.s113;
        // s145 ^ (s26 & ~s145) reduces to s145 | s26. s150 absorbs it, then s85 and s4, and s72
        // keeps the lanes of s42 outside it.
        this.state.s72 = this.state.s26 & ~this.state.s145;
        this.state.s72 = this.state.s145 ^ this.state.s72;
        this.state.s150 = this.state.s72 ^ this.state.s150;
        this.state.s150 = this.state.s50 & ~this.state.s150;
        this.state.s150 = this.state.s85 ^ this.state.s150;
        this.state.s150 = this.state.s4 | this.state.s150;
        this.state.s72 = this.state.s42 & ~this.state.s72;
        // s150, already ORed with s4, collects s113 and is folded into s7. s136 = s31 | s15 is
        // then masked by the new s7.
        this.state.s85 = this.state.s26 & ~this.state.s151;
        this.state.s85 = this.state.s145 ^ this.state.s85;
        this.state.s85 = this.state.s42 | this.state.s85;
        this.state.s85 = this.state.s13 ^ this.state.s85;
        this.state.s113 = this.state.s85 ^ this.state.s113;
        this.state.s150 = this.state.s113 ^ this.state.s150;
        this.state.s7 = this.state.s150 ^ this.state.s7;
        this.state.s136 = this.state.s7 & this.state.s136;
        this.state.s150 = this.state.s26 & ~this.state.s34;
        this.state.s150 = this.state.s139 ^ this.state.s150;
        // s150 ^ (s42 & ~s150) reduces to s150 | s42, and s139 keeps this value until it is read
        // for s47.
        this.state.s139 = this.state.s42 & ~this.state.s150;
        this.state.s139 = this.state.s150 ^ this.state.s139;
        this.state.s150 = this.state.s26 & this.state.s58;
        this.state.s150 = this.state.s145 ^ this.state.s150;
        this.state.s145 = this.state.s42 & this.state.s150;
        this.state.s145 = this.state.s34 ^ this.state.s145;
        this.state.s145 = this.state.s50 & this.state.s145;
        this.state.s145 = this.state.s127 ^ this.state.s145;
        this.state.s145 = this.state.s4 | this.state.s145;
        // Three partial results meet in s21: s73 absorbs s150 and goes into s128, and s128 goes
        // into s145, which is folded into s21.
        this.state.s73 = this.state.s150 ^ this.state.s73;
        this.state.s128 = this.state.s73 ^ this.state.s128;
        this.state.s145 = this.state.s128 ^ this.state.s145;
        this.state.s21 = this.state.s145 ^ this.state.s21;
        // s145 = s37 & ~s21, so s37 & ~s145 reduces to s37 & s21. Terms of s21, the twice-updated
        // s37, s5 and s84 follow and end in s110, s120 and the words around them.
        this.state.s145 = this.state.s37 & ~this.state.s21;
        this.state.s128 = this.state.s37 & ~this.state.s145;
        this.state.s107 = this.state.s145 ^ this.state.s107;
        this.state.s107 = this.state.s107 & ~this.state.s84;
        this.state.s107 = this.state.s21 ^ this.state.s107;
        this.state.s73 = this.state.s5 | this.state.s145;
        this.state.s73 = this.state.s37 ^ this.state.s73;
        this.state.s73 = this.state.s84 | this.state.s73;
        this.state.s150 = this.state.s5 | this.state.s145;
        this.state.s127 = this.state.s145 & ~this.state.s5;
        this.state.s113 = this.state.s21 & ~this.state.s37;
        this.state.s85 = this.state.s5 | this.state.s113;
        this.state.s13 = this.state.s5 | this.state.s113;
        this.state.s13 = this.state.s128 ^ this.state.s13;
        // s37 | (s21 & ~s37) reduces to s37 | s21. s85 must read it before s128 is narrowed by s5
        // and XORed with s21.
        this.state.s128 = this.state.s37 | this.state.s113;
        this.state.s85 = this.state.s128 ^ this.state.s85;
        this.state.s85 = this.state.s84 | this.state.s85;
        this.state.s128 = this.state.s128 & ~this.state.s5;
        this.state.s128 = this.state.s21 ^ this.state.s128;
        this.state.s85 = this.state.s128 ^ this.state.s85;
        this.state.s113 = this.state.s113 & ~this.state.s5;
        this.state.s113 = this.state.s145 ^ this.state.s113;
        this.state.s110 = this.state.s113 ^ this.state.s110;
        this.state.s113 = this.state.s37 | this.state.s21;
        this.state.s95 = this.state.s113 ^ this.state.s95;
        this.state.s113 = this.state.s84 & ~this.state.s95;
        this.state.s113 = this.state.s21 ^ this.state.s113;
        this.state.s73 = this.state.s95 ^ this.state.s73;
        // s95 = s21 ^ s5 feeds s145, XORed with s127 = old s145 & ~s5, before s95 is widened with
        // s84 and XORed with s13.
        this.state.s95 = this.state.s21 ^ this.state.s5;
        this.state.s145 = this.state.s95 | this.state.s84;
        this.state.s145 = this.state.s127 ^ this.state.s145;
        this.state.s95 = this.state.s95 | this.state.s84;
        this.state.s95 = this.state.s13 ^ this.state.s95;
        this.state.s13 = this.state.s21 ^ this.state.s37;
        this.state.s150 = this.state.s13 ^ this.state.s150;
        this.state.s120 = this.state.s150 ^ this.state.s120;
        // s150 = s26 & (s58 | s34). It is XORed into s72, masked with s50, combined with s131, s4
        // and s79, and folded into s57.
        this.state.s150 = this.state.s26 & this.state.s164;
        this.state.s72 = this.state.s150 ^ this.state.s72;
        this.state.s72 = this.state.s50 & this.state.s72;
        this.state.s72 = this.state.s131 ^ this.state.s72;
        this.state.s72 = this.state.s72 & ~this.state.s4;
        this.state.s72 = this.state.s79 ^ this.state.s72;
        this.state.s57 = this.state.s72 ^ this.state.s57;
        // Uses the second folded s57 together with s41 as updated by the s8 selector. s72 and s79
        // both get s57 & ~s41, and s131, s150 and s128 all get s57 & s41.
        this.state.s72 = this.state.s57 & ~this.state.s41;
        this.state.s79 = this.state.s57 & ~this.state.s41;
        this.state.s131 = this.state.s57 & this.state.s41;
        this.state.s150 = this.state.s57 & this.state.s41;
        this.state.s13 = this.state.s57 & this.state.s3;
        this.state.s127 = this.state.s41 ^ this.state.s57;
        this.state.s127 = this.state.s3 & this.state.s127;
        this.state.s128 = this.state.s57 & this.state.s41;
        // s164 is rebuilt from s26 and s151 = s34 & ~s58. Through s114, s50, s139, s4 and s64 it
        // is folded into s47.
        this.state.s164 = this.state.s26 & this.state.s164;
        this.state.s164 = this.state.s151 ^ this.state.s164;
        this.state.s114 = this.state.s164 ^ this.state.s114;
        this.state.s114 = this.state.s50 & ~this.state.s114;
        this.state.s114 = this.state.s139 ^ this.state.s114;
        this.state.s114 = this.state.s114 & ~this.state.s4;
        this.state.s114 = this.state.s64 ^ this.state.s114;
        this.state.s47 = this.state.s114 ^ this.state.s47;
        // s114 = s135 & ~s26, so s114 | s26 reduces to s135 | s26. s139 then passes through s86,
        // s137 and s134, and s134 picks up s25.
        this.state.s114 = this.state.s135 & ~this.state.s26;
        this.state.s64 = this.state.s114 | this.state.s26;
        this.state.s139 = this.state.s64 & ~this.state.s2;
        this.state.s139 = this.state.s135 ^ this.state.s139;
        this.state.s86 = this.state.s139 ^ this.state.s86;
        this.state.s137 = this.state.s86 ^ this.state.s137;
        this.state.s134 = this.state.s137 ^ this.state.s134;
        this.state.s134 = this.state.s25 ^ this.state.s134;
        // s137 and s164 both receive s115 | s134, and s86 and s151 both receive s134 & ~s115.
        this.state.s137 = this.state.s115 | this.state.s134;
        this.state.s86 = this.state.s134 & ~this.state.s115;
        this.state.s164 = this.state.s115 | this.state.s134;
        this.state.s151 = this.state.s134 & ~this.state.s115;
        this.state.s69 = this.state.s139 ^ this.state.s69;
        // s64 is narrowed only after s139 has read it. It then keeps the lanes where s2 and s34
        // are both 0, XORs s125 = s94 & ~s2 and is masked by ~s64 under s10.
        this.state.s64 = this.state.s64 & ~this.state.s2;
        this.state.s64 = this.state.s64 & ~this.state.s34;
        this.state.s64 = this.state.s125 ^ this.state.s64;
        this.state.s64 = this.state.s10 & ~this.state.s64;
        // s141 still holds s135 & ~s2 from where s2 was first updated. After XORing s114, ORing
        // s34, XORing s2 and ORing s105, it waits for the s125 term.
        this.state.s141 = this.state.s114 ^ this.state.s141;
        this.state.s141 = this.state.s141 | this.state.s34;
        this.state.s141 = this.state.s2 ^ this.state.s141;
        this.state.s141 = this.state.s105 | this.state.s141;
        // s91 reads s125 before s125 is narrowed to s125 & ~s34. The narrowed half, XORed with
        // s97, is folded into s141.
        this.state.s125 = this.state.s2 | this.state.s114;
        this.state.s125 = this.state.s135 ^ this.state.s125;
        this.state.s91 = this.state.s34 & this.state.s125;
        this.state.s91 = this.state.s152 ^ this.state.s91;
        this.state.s91 = this.state.s91 & ~this.state.s105;
        this.state.s91 = this.state.s48 ^ this.state.s91;
        this.state.s125 = this.state.s125 & ~this.state.s34;
        this.state.s125 = this.state.s97 ^ this.state.s125;
        this.state.s141 = this.state.s125 ^ this.state.s141;
        // s114 ^ (s114 & ~s2) reduces to s114 & s2. With s34, s118 and s10 it is folded through
        // s123 into s39.
        this.state.s125 = this.state.s114 & ~this.state.s2;
        this.state.s125 = this.state.s114 ^ this.state.s125;
        this.state.s125 = this.state.s34 & this.state.s125;
        this.state.s125 = this.state.s118 ^ this.state.s125;
        this.state.s123 = this.state.s125 ^ this.state.s123;
        this.state.s123 = this.state.s10 & ~this.state.s123;
        this.state.s123 = this.state.s91 ^ this.state.s123;
        this.state.s39 = this.state.s123 ^ this.state.s39;
        // s123 and s125 both take s39 & ~s31, and s118 and s48 both take s39 & s31, so after the
        // call each pair holds equal words.
        this.state.s123 = this.state.s39 & ~this.state.s31;
        this.state.s91 = this.state.s31 ^ this.state.s39;
        this.state.s125 = this.state.s39 & ~this.state.s31;
        this.state.s118 = this.state.s39 & this.state.s31;
        this.state.s48 = this.state.s39 & this.state.s31;
        // The last assignment leaves s67 = (s2 | s114) ^ s97, with s114 = s135 & ~s26 and s97 =
        // s135 ^ s26. Like every other field, it stays in the BitState after the method returns.
        this.state.s67 = this.state.s2 | this.state.s114;
        this.state.s67 = this.state.s97 ^ this.state.s67;
    }
}
