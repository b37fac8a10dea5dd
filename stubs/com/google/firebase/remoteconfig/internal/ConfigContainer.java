// Stand-in for the config backend's ConfigContainer (com.google.firebase.remoteconfig.internal.ConfigContainer).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configsJson;
    public final long fetchTime;

    ConfigContainer(JSONObject configsJson, long fetchTime) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /** The configs */
        public JSONObject builderConfigsJson = new JSONObject();

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(builderConfigsJson.toString()), System.currentTimeMillis());
        }
    }
}
