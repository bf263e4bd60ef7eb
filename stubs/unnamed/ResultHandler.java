// Stand-in for the stream library the app used (not served): receives each emitted value.
package unnamed;

import io.reactivex.functions.Consumer;

public interface ResultHandler<T> extends Consumer<T> {
}
