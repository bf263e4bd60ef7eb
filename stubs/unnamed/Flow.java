// Stand-in for the stream library the app used (not served): hands on to RxJava 2's Observable.
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

public final class Flow<T> {
    private final Observable<T> observable;

    private Flow(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> Flow<T> create(final SourceFunction<T> source) {
        return new Flow<T>(Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
                source.subscribe(new Sink<T>() {
                    @Override
                    public void onNext(T value) {
                        emitter.onNext(value);
                    }
                });
            }
        }));
    }

    public Flow<T> subscribeOn(Scheduler scheduler) {
        return new Flow<T>(observable.subscribeOn(scheduler));
    }

    public Flow<T> observeOn(Scheduler scheduler) {
        return new Flow<T>(observable.observeOn(scheduler));
    }

    public void subscribe(ResultHandler<T> handler) {
        observable.subscribe(handler);
    }
}
