// Stand-in for the reactive library's Disposable (shortened name e.a.i.b_2).
package e.a.i;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    public final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }
}
