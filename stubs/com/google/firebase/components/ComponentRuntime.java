// Stand-in for the config backend's component container (com.google.firebase.components.ComponentRuntime):
// holds the remote config component.
package com.google.firebase.components;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ComponentRuntime {
    private final RemoteConfigComponent remoteConfig;

    public ComponentRuntime(RemoteConfigComponent remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** The component of that type */
    public <T> T get(Class<T> type) {
        // Only the remote config component is held, and other types throw ClassCastException.
        return type.cast(remoteConfig);
    }
}
