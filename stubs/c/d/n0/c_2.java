// Stand-in for the app-link SDK's CallbackManagerImpl (shortened name c.d.n0.c_2): activity results
// by request code, in this manager and in the static registry.
package c.d.n0;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class c_2 implements c.d.g {
    private static final Map<Integer, a_2> staticCallbacks = new HashMap<>();

    public final Map<Integer, a_2> a = new HashMap<>();

    /** The static callback for the request code, or null */
    public static synchronized a_2 a(Integer requestCode) {
        return staticCallbacks.get(requestCode);
    }

    public interface a_2 {
        boolean a(int resultCode, Intent data);
    }
}
