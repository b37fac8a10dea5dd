// Stand-in for the config backend's ConfigCacheClient (shortened name c.f.b.m.q.e): holds the last
// container put.
package c.f.b.m.q;

import c.f.a.a.j.h;

public final class e {
    public volatile f_2 a;

    /** put */
    public h<f_2> a(f_2 container) {
        a = container;
        return c.f.a.a.d.p.f_2.a(container);
    }

    /** get */
    public h<f_2> b() {
        return c.f.a.a.d.p.f_2.a(a);
    }
}
