// Stand-in for the config backend's FirebaseRemoteConfig (shortened name c.f.b.m.g): activated
// values first, then defaults.
package c.f.b.m;

import android.content.Context;

import c.f.b.m.q.e;
import c.f.b.m.q.f_2;
import c.f.b.m.q.j;

import java.util.concurrent.Executor;

public final class g {
    public final Context a;
    public final Executor c_4 = c.f.a.a.j.j.a;
    /** The defaults */
    public final e f = new e();
    /** The fetch handler */
    public final j g;
    public final e activated = new e();

    g(Context context, String namespace) {
        this.a = context;
        this.g = new j(context.getSharedPreferences("remote_config_" + namespace, Context.MODE_PRIVATE), c_4);
    }

    /** The boolean value of the key: false when neither activated nor a default */
    public boolean a(String key) {
        for (e cache : new e[] {activated, f}) {
            f_2 container = cache.a;
            if (container != null && container.configs.has(key)) {
                return Boolean.parseBoolean(container.configs.optString(key));
            }
        }
        return false;
    }

    /** Makes the last fetched values the ones read */
    public boolean activate() {
        f_2 fetched = g.f.a;
        if (fetched == null) {
            return false;
        }
        activated.a(fetched);
        return true;
    }
}
