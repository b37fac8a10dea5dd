// Stand-in for the config backend's fetch continuation (in com.google.firebase.remoteconfig): drops
// the fetch response, as the no-op continuation does.
package com.google.firebase.remoteconfig;

public final class DropFetchResponseContinuation extends NullResultContinuation {
    public static final DropFetchResponseContinuation INSTANCE = new DropFetchResponseContinuation();
}
