// Stand-in for the config backend's no-op continuation (shortened name c.f.b.m.a_2): ends a chain
// with a task of null.
package c.f.b.m;

import c.f.a.a.j.h;

public class a_2 implements c.f.a.a.j.g<Object, Void> {
    public static final a_2 a = new a_2();

    @Override
    public h<Void> a(Object result) {
        return c.f.a.a.d.p.f_2.a((Void) null);
    }
}
