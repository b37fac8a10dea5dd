// Stand-in for the config backend's settings call (shortened name c.f.b.m.f_2): stores the settings.
package c.f.b.m;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Void> {
    private final g config;
    private final l settings;

    public f_2(g config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.h.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .apply();
        return null;
    }
}
