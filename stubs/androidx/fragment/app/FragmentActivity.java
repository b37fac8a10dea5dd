// Stand-in for AndroidX's FragmentActivity: Back pops the back stack when it holds an entry and
// finishes the activity otherwise. It tells its fragment manager when its state is saved (from stop
// until start) and when it is destroyed.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().stateSaved = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSupportFragmentManager().stateSaved = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().destroyed = true;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            // Posted for the next Looper turn here; AndroidX pops immediately on Back.
            getSupportFragmentManager().popBackStack();
        }
    }
}
