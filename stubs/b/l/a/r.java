// Stand-in for AndroidX's FragmentStatePagerAdapter (shortened name b.l.a.r).
package b.l.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class r {
    public final j manager;
    /** The page fragments made so far, held while the adapter is, as the real adapter holds them */
    private final List<Fragment> fragments = new ArrayList<>();

    public r(j manager, int behavior) {
        this.manager = manager;
    }

    public abstract int getCount();

    /** Makes the fragment of a page */
    public abstract Fragment getItem(int position);

    /** instantiateItem: makes the page's fragment, holds it and adds its view to the pager */
    public View instantiateItem(ViewGroup pager, int position) {
        Fragment page = getItem(position);
        fragments.add(page);
        return manager.attach(page, pager);
    }
}
