// Stand-in for the reactive library's Schedulers (shortened name e.a.n.b_2): hands on to RxJava 2.
package e.a.n;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    /** Schedulers.io() */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
