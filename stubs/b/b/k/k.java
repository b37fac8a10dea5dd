// Stand-in for AndroidX's AppCompatActivity (shortened name b.b.k.k), with the fragment activity's
// manager: Back pops the back stack when it holds an entry and finishes the activity otherwise. It
// tells the manager when its state is saved (from stop until start) and when it is destroyed.
package b.b.k;

import android.app.Activity;

public class k extends Activity {
    private androidx.fragment.app.FragmentManager fragments;

    /** getSupportFragmentManager */
    public androidx.fragment.app.FragmentManager i() {
        if (fragments == null) {
            fragments = new androidx.fragment.app.FragmentManager(this);
        }
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        i().stateSaved = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        i().stateSaved = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        i().destroyed = true;
    }

    @Override
    public void onBackPressed() {
        if (i().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            i().popBackStack();
        }
    }
}
