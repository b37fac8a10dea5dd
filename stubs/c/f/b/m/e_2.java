// Stand-in for the config backend's fetch continuation (shortened name c.f.b.m.e_2): drops the fetch
// response, as the no-op continuation does.
package c.f.b.m;

public final class e_2 extends a_2 {
    public static final e_2 a = new e_2();
}
