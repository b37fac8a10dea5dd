// Stand-in for AndroidX's AppCompatActivity: the app calls nothing of its own, only what it has
// from FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty here, unlike AndroidX's action bar support.
 */
public class AppCompatActivity extends FragmentActivity {
}
