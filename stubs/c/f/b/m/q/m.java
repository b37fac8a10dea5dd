// Stand-in for the config backend's ConfigMetadataClient (shortened name c.f.b.m.q.m).
package c.f.b.m.q;

import android.content.SharedPreferences;

public final class m {
    public final SharedPreferences a;

    m(SharedPreferences preferences) {
        this.a = preferences;
    }
}
