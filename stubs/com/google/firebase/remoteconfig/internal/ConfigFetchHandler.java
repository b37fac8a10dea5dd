// Stand-in for the config backend's ConfigFetchHandler (com.google.firebase.remoteconfig.internal.ConfigFetchHandler).
// The backend's values come from the system property horoscope.remote.config, as key=value pairs split
// by commas; there are none when it is unset.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import org.json.JSONException;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** The default minimum fetch interval in seconds: 12 hours */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    /** The metadata */
    public final ConfigMetadataClient frcMetadata;
    /** The fetched configs */
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor;

    public ConfigFetchHandler(SharedPreferences metadata, Executor executor) {
        this.frcMetadata = new ConfigMetadataClient(metadata);
        this.executor = executor;
    }

    /** Fetches from the backend, unless the cached fetch is younger than the minimum interval */
    public static Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(ConfigFetchHandler handler,
            long minimumFetchIntervalInSeconds, Task<ConfigContainer> cachedTask) {
        ConfigContainer cached = cachedTask.getResult();
        if (cached != null && System.currentTimeMillis() - cached.fetchTime < minimumFetchIntervalInSeconds * 1000) {
            return cachedTask;
        }
        try {
            ConfigContainer.Builder fetched = ConfigContainer.newBuilder();
            String values = System.getProperty("horoscope.remote.config", "");
            for (String pair : values.split(",")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    fetched.builderConfigsJson.put(keyValue[0].trim(), keyValue[1].trim());
                }
            }
            // The fetch time is not recorded in the metadata, unlike the library, which stores
            // each successful fetch there.
            return handler.fetchedConfigsCache.put(fetched.build());
        } catch (JSONException e) {
            TaskImpl<ConfigContainer> failed = new TaskImpl<>();
            failed.complete(null, e);
            return failed;
        }
    }
}
