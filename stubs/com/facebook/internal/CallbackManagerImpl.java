// Stand-in for the app-link SDK's CallbackManagerImpl (com.facebook.internal.CallbackManagerImpl):
// activity results by request code, in this manager and in the static registry.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no onActivityResult or register methods, unlike the SDK's, so callbacks go straight into the
 * public map.
 */
public final class CallbackManagerImpl implements CallbackManager {
    private static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    public final Map<Integer, Callback> callbacks = new HashMap<>();

    /** The static callback for the request code, or null */
    public static synchronized Callback getStaticCallback(Integer requestCode) {
        return staticCallbacks.get(requestCode);
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
