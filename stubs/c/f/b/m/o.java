// Stand-in for the config backend's RemoteConfigComponent (shortened name c.f.b.m.o).
package c.f.b.m;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class o {
    private final Context context;
    private final Map<String, g> configs = new HashMap<>();

    public o(Context context) {
        this.context = context;
    }

    /** The remote config of the namespace */
    public synchronized g a(String namespace) {
        g config = configs.get(namespace);
        if (config == null) {
            config = new g(context, namespace);
            configs.put(namespace, config);
        }
        return config;
    }
}
