// Stand-in for shortened static helpers (c.f.a.a.d.p.f_2): the task library's forResult and call.
package c.f.a.a.d.p;

import c.f.a.a.j.e0;
import c.f.a.a.j.h;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class f_2 {

    /** A task already completed with the value */
    public static <T> h<T> a(T value) {
        e0<T> task = new e0<>();
        task.complete(value, null);
        return task;
    }

    /** A task completed by running the callable on the executor */
    public static <T> h<T> a(Executor executor, final Callable<T> callable) {
        final e0<T> task = new e0<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
