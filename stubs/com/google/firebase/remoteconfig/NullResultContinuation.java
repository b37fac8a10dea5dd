// Stand-in for the config backend's no-op continuation (in com.google.firebase.remoteconfig): ends a
// chain with a task of null.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class NullResultContinuation implements SuccessContinuation<Object, Void> {
    public static final NullResultContinuation INSTANCE = new NullResultContinuation();

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
