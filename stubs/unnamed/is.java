// Stand-in for the request library's response callbacks, under the name the app uses (Volley-style; see jm). See README.
package unnamed;

public final class is {

    /** Told the parsed response. */
    public interface b {
        void a(Object response);
    }

    /** Told why the request failed. */
    public interface a {
        void a(ix error);
    }
}
