// Stand-in for the MVP library's presenter base (shortened name c.g.a.d.b_2).
package c.g.a.d;

import java.lang.ref.WeakReference;

public abstract class b_2<V extends e_2> {
    public WeakReference<V> view;

    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }
}
