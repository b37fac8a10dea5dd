// Stand-in for the task library's TaskExecutors (shortened name c.f.a.a.j.j).
package c.f.a.a.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    /** Runs each task on the main thread */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
