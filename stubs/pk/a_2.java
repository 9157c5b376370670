// Stand-in for RxJava 2's Schedulers (shortened name pk.a_2): the IO scheduler.
package pk;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    /** Schedulers.io(). */
    public static final Scheduler b = Schedulers.io();

    private a_2() {
    }
}
