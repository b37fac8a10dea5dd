// Stand-in for the app-link backend's AppLinkData (shortened name c.d.k0.b_2): the deferred app link
// is the system property horoscope.applink, none when it is unset.
package c.d.k0;

import android.content.Context;
import android.net.Uri;

public final class b_2 {
    /** The link */
    public final Uri a;

    private b_2(Uri uri) {
        this.a = uri;
    }

    /** fetchDeferredAppLinkData: hands the link, or null, to the handler */
    public static void a(Context context, a_2 handler) {
        String link = System.getProperty("horoscope.applink", "");
        handler.a(link.isEmpty() ? null : new b_2(Uri.parse(link)));
    }

    @Override
    public String toString() {
        return "AppLinkData{" + a + "}";
    }

    public interface a_2 {
        void a(b_2 appLinkData);
    }
}
