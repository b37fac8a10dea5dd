// Stand-in for AndroidX's FragmentStatePagerAdapter (shortened name b.l.a.r).
package b.l.a;

import androidx.fragment.app.Fragment;

public abstract class r {
    public final j manager;

    public r(j manager, int behavior) {
        this.manager = manager;
    }

    public abstract int getCount();

    /** Makes the fragment of a page */
    public abstract Fragment getItem(int position);
}
