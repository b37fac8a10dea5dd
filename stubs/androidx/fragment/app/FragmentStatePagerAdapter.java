// Stand-in for AndroidX's FragmentStatePagerAdapter.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentStatePagerAdapter {
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager manager;
    /** The page fragments made so far, held while the adapter is, as the real adapter holds them */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The behavior argument is ignored; in AndroidX, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps
     * only the current page resumed.
     */
    public FragmentStatePagerAdapter(FragmentManager manager, int behavior) {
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
