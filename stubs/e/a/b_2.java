// Stand-in for the reactive library's CompletableObserver (shortened name e.a.b_2).
package e.a;

public interface b_2 {
    void a(e.a.i.b_2 disposable);

    void c();

    void a(Throwable e);
}
