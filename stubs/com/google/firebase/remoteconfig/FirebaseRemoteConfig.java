// Stand-in for the config backend's FirebaseRemoteConfig (com.google.firebase.remoteconfig.FirebaseRemoteConfig):
// activated values first, then defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    /** The defaults */
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    /** The fetch handler */
    public final ConfigFetchHandler fetchHandler;
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();

    FirebaseRemoteConfig(Context context, String namespace) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(context.getSharedPreferences("remote_config_" + namespace, Context.MODE_PRIVATE), executor);
    }

    /** The boolean value of the key: false when neither activated nor a default */
    public boolean getBoolean(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = cache.cachedContainer;
            if (container != null && container.configsJson.has(key)) {
                // Only "true", in any case, reads as true here; the library also takes 1, t, yes,
                // y and on.
                return Boolean.parseBoolean(container.configsJson.optString(key));
            }
        }
        return false;
    }

    /** Makes the last fetched values the ones read */
    public boolean activate() {
        // Copies any fetch at once, unlike the library, which returns a task and skips fetches no
        // newer than the active ones.
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.cachedContainer;
        if (fetched == null) {
            return false;
        }
        activatedConfigsCache.put(fetched);
        return true;
    }
}
