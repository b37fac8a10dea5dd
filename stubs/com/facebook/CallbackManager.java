// Stand-in for the app-link SDK's CallbackManager (com.facebook.CallbackManager).
package com.facebook;

/**
 * Declares no methods, unlike the SDK's, which declares onActivityResult.
 */
public interface CallbackManager {
}
