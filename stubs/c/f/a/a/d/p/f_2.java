// Stand-in for shortened static helpers merged in one class (c.f.a.a.d.p.f_2): the reactive
// library's assembly hooks and jsoup's connect.
package c.f.a.a.d.p;

public final class f_2 {

    /** Assembly hook for a Maybe: returns it as it is */
    public static <T> e.a.c_2<T> a(e.a.c_2<T> maybe) {
        return maybe;
    }

    /** Assembly hook for a Completable: returns it as it is */
    public static e.a.l.d.a.a_2 a(e.a.l.d.a.a_2 completable) {
        return completable;
    }

    /** Opens a connection to the page at url */
    public static f.a.f.c_2 b(String url) {
        return new f.a.f.c_2(url);
    }
}
