// Stand-in for the request library's JSON-array GET request, under the name the app uses (Volley-style; see jm). See README.
package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class jj {
    final String url;
    final is.b listener;
    final is.a errorListener;

    public jj(String url, is.b listener, is.a errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Blocking GET of the body; a status other than 2xx is an error. */
    String fetch() throws Exception {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new Exception("HTTP " + response.code() + " for " + url);
        }
        return response.body().string();
    }
}
