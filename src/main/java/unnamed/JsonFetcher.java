package unnamed;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Blocking GET of a JSON object. */
public class JsonFetcher {

    /** Returns the parsed body, or null on any failure. */
    public JSONObject getJson(String url) {
        try {
            return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).build())
                    .execute().body().string());
        } catch (Exception e) {
            return null;
        }
    }
}
