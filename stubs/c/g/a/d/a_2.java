// Stand-in for the MVP library's activity (shortened name c.g.a.d.a_2): makes its presenter with
// b() and attaches itself as the view in onCreate.
package c.g.a.d;

import android.os.Bundle;

public abstract class a_2<V extends e_2, P extends b_2<V>> extends androidx.appcompat.app.AppCompatActivity implements e_2 {
    /** The presenter */
    public P t;

    public abstract P b();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        t = b();
        t.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    public P getPresenter() {
        return t;
    }
}
