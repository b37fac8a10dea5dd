// Stand-in for the task library's implementation of Task (a class of com.google.android.gms.tasks
// with no public name): completes once, then runs what waits on it, each on its executor.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /**
     * A second call overwrites the result, unlike the library, which throws when a completed task
     * is set again.
     */
    public void complete(TResult result, Exception exception) {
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

    private static <R> void follow(Task<R> task, final TaskImpl<R> next) {
        final TaskImpl<R> source = (TaskImpl<R>) task;
        source.whenComplete(Runnable::run, () -> next.complete(source.result, source.exception));
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<? super TResult, R> continuation) {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, final SuccessContinuation<? super TResult, R> continuation) {
        final TaskImpl<R> next = new TaskImpl<>();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.complete(null, exception);
                return;
            }
            try {
                follow(continuation.then(result), next);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, final Continuation<TResult, Task<R>> continuation) {
        final TaskImpl<R> next = new TaskImpl<>();
        whenComplete(executor, () -> {
            try {
                follow(continuation.then(this), next);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, final OnCompleteListener<TResult> listener) {
        // The activity is ignored, where the library drops the listener when that activity stops.
        whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
        return this;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (waiting) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        // Returns the result even when the task is incomplete or failed, where the library throws.
        synchronized (waiting) {
            return result;
        }
    }
}
