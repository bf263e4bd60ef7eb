// Stand-in for the stream library the app used (not served): the body of a Flow.create source.
package unnamed;

public interface SourceFunction<T> {
    void subscribe(Sink<T> sink) throws Exception;
}
