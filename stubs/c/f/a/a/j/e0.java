// Stand-in for the task library's task implementation (shortened name c.f.a.a.j.e0): completes once,
// then runs what waits on it, each on its executor.
package c.f.a.a.j;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class e0<T> extends h<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void complete(T result, Exception exception) {
        List<Runnable> run;
        synchronized (waiting) {
            this.complete = true;
            this.result = result;
            this.exception = exception;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : run) {
            runnable.run();
        }
    }

    private void whenComplete(final Executor executor, final Runnable runnable) {
        Runnable posted = () -> executor.execute(runnable);
        synchronized (waiting) {
            if (!complete) {
                waiting.add(posted);
                return;
            }
        }
        posted.run();
    }

    private static <R> void follow(h<R> task, final e0<R> next) {
        final e0<R> source = (e0<R>) task;
        source.whenComplete(Runnable::run, () -> next.complete(source.result, source.exception));
    }

    @Override
    public <R> h<R> a(g<? super T, R> continuation) {
        return a(j.a, continuation);
    }

    @Override
    public <R> h<R> a(Executor executor, final g<? super T, R> continuation) {
        final e0<R> next = new e0<>();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.complete(null, exception);
                return;
            }
            try {
                follow(continuation.a(result), next);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    @Override
    public <R> h<R> b(Executor executor, final b<T, h<R>> continuation) {
        final e0<R> next = new e0<>();
        whenComplete(executor, () -> {
            try {
                follow(continuation.a(this), next);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    @Override
    public h<T> a(Activity activity, final c_2<T> listener) {
        whenComplete(j.a, () -> listener.a(this));
        return this;
    }

    @Override
    public boolean d() {
        synchronized (waiting) {
            return complete && exception == null;
        }
    }

    @Override
    public T getResult() {
        synchronized (waiting) {
            return result;
        }
    }
}
