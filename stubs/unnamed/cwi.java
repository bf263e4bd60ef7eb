// Stand-in for the JSON converter's type token, under the name the app uses: an anonymous subclass
// captures its type argument in b, for Gson. See README.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class cwi<T> {
    public final Type b;

    protected cwi() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
