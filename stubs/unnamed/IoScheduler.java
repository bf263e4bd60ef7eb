// Stand-in for the stream library the app used (not served): its IO scheduler, RxJava's.
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class IoScheduler {
    public static Scheduler get() {
        return Schedulers.io();
    }
}
