package unnamed;

/** One round of a transform over a state. */
interface RoundFunction {
    void transform(byte[] input, byte[] output);
}
