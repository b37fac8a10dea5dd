// Stand-in for the config backend's ConfigMetadataClient (com.google.firebase.remoteconfig.internal.ConfigMetadataClient).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
