// Stand-in for the reactive library's DisposableMaybeObserver (shortened name e.a.m.a_2).
package e.a.m;

public abstract class a_2<T> {
    /** onSuccess */
    public abstract void a(T value);

    /** onError */
    public abstract void a(Throwable e);

    /** onComplete */
    public abstract void c();
}
