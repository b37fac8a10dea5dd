// Stand-in for the config backend's app object (shortened name c.f.b.c_2): one per application, with
// its components.
package c.f.b;

import android.app.ActivityThread;
import android.app.Application;

public final class c_2 {
    private static c_2 instance;

    public final Application application;
    /** The components */
    public final Components d;

    private c_2(Application application) {
        this.application = application;
        this.d = new Components(new c.f.b.m.o(application));
    }

    /** getInstance: the app of this process's application */
    public static synchronized c_2 c() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    /** checkNotDeleted: this app is never deleted */
    public void a() {
    }

    public static final class Components {
        private final c.f.b.m.o remoteConfig;

        Components(c.f.b.m.o remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        /** The component of that type */
        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
