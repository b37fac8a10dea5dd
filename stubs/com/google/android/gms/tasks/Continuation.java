// Stand-in for the task library's Continuation (com.google.android.gms.tasks.Continuation).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
