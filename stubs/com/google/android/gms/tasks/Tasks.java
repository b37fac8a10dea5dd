// Stand-in for the task library's Tasks (com.google.android.gms.tasks.Tasks): forResult and call.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    /** A task already completed with the value */
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.complete(result, null);
        return task;
    }

    /** A task completed by running the callable on the executor */
    public static <TResult> Task<TResult> call(Executor executor, final Callable<TResult> callable) {
        final TaskImpl<TResult> task = new TaskImpl<>();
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
