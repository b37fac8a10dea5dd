// Stand-in for AndroidX's AppCompatActivity (shortened name b.b.k.k), with the fragment activity's
// manager: Back pops the back stack when it holds an entry and finishes the activity otherwise.
package b.b.k;

import android.app.Activity;

public class k extends Activity {
    private b.l.a.j fragments;

    /** getSupportFragmentManager */
    public b.l.a.j i() {
        if (fragments == null) {
            fragments = new b.l.a.j(this);
        }
        return fragments;
    }

    @Override
    public void onBackPressed() {
        if (i().h_3.isEmpty()) {
            super.onBackPressed();
        } else {
            i().d();
        }
    }
}
