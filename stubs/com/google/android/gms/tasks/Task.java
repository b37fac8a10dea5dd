// Stand-in for the task library's Task (com.google.android.gms.tasks.Task); TaskImpl does the work.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Declares only a few of the library's methods, with no getException, isComplete or listener
 * overloads without an Activity.
 */
public abstract class Task<TResult> {
    /** On the main thread */
    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<? super TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, SuccessContinuation<? super TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);

    /** On the main thread */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    public abstract TResult getResult();
}
