// Stand-in for the config backend's ConfigCacheClient (com.google.firebase.remoteconfig.internal.ConfigCacheClient):
// holds the last container put.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public volatile ConfigContainer cachedContainer;

    public Task<ConfigContainer> put(ConfigContainer container) {
        // Kept in memory only; the library also writes it to a file.
        cachedContainer = container;
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(cachedContainer);
    }
}
