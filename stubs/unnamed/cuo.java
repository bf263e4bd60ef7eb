// Stand-in for the JSON converter, under the name the app uses: hands on to Gson. See README.
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class cuo {
    private final Gson gson = new Gson();

    public String a(Object value) {
        return gson.toJson(value);
    }

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
