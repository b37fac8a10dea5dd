// Stand-in for the config backend's activate continuation (shortened name c.f.b.m.c_2).
package c.f.b.m;

import c.f.a.a.j.h;

public final class c_2 implements c.f.a.a.j.g<Object, Boolean> {
    private final g config;

    public c_2(g config) {
        this.config = config;
    }

    @Override
    public h<Boolean> a(Object unused) {
        return c.f.a.a.d.p.f_2.a(config.activate());
    }
}
