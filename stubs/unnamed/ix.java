// Stand-in for the request library's error, under the name the app uses (Volley-style; see jm). See README.
package unnamed;

public class ix extends Exception {
    public ix(Throwable cause) {
        super(cause);
    }
}
