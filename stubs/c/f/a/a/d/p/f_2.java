// Stand-in for shortened static helpers merged in one class (c.f.a.a.d.p.f_2): the reactive
// library's assembly hooks, jsoup's connect, and the task library's forResult and call.
package c.f.a.a.d.p;

import c.f.a.a.j.e0;
import c.f.a.a.j.h;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class f_2 {

    /** Assembly hook for a Maybe: returns it as it is */
    public static <T> e.a.c_2<T> a(e.a.c_2<T> maybe) {
        return maybe;
    }

    /** Assembly hook for a Completable: returns it as it is */
    public static e.a.l.d.a.a_2 a(e.a.l.d.a.a_2 completable) {
        return completable;
    }

    /** Opens a connection to the page at url */
    public static f.a.f.c_2 b(String url) {
        return new f.a.f.c_2(url);
    }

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
