// Stand-in for the stream library the app used (not served): where a source emits its values.
package unnamed;

public interface Sink<T> {
    void onNext(T value);
}
