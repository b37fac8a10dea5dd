// Stand-in for the app-link backend's AppLinkData (com.facebook.applinks.AppLinkData): the deferred
// app link is the system property horoscope.applink, none when it is unset.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public final class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri uri) {
        this.targetUri = uri;
    }

    /** Hands the link, or null, to the handler */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        String link = System.getProperty("horoscope.applink", "");
        // Calls the handler at once on the calling thread, where the SDK calls it later from a
        // background thread.
        handler.onDeferredAppLinkDataFetched(link.isEmpty() ? null : new AppLinkData(Uri.parse(link)));
    }

    /** The link */
    public Uri getTargetUri() {
        return targetUri;
    }

    @Override
    public String toString() {
        return "AppLinkData{" + targetUri + "}";
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
