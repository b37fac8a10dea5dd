// Stand-in for the reactive Android library's main-thread scheduler (shortened name e.a.h.a.a_2):
// posts each task to the main Looper.
package e.a.h.a;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static Scheduler a() {
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
