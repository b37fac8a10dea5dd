// Stand-in for AndroidX's ViewPager: shows one fragment page at a time and tells its listeners the
// page shown.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;
    private View[] pages;
    private int current = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        pages = new View[adapter.getCount()];
        current = -1;
        // This fires onPageSelected(0) for listeners already added; AndroidX's setAdapter shows
        // the first page without calling it.
        setCurrentItem(0);
    }

    public FragmentStatePagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        if (position == current) {
            return;
        }
        // No clamping here; AndroidX clamps position into the adapter's range.
        current = position;
        removeAllViews();
        if (pages[position] == null) {
            pages[position] = adapter.instantiateItem(this, position);
        } else {
            addView(pages[position]);
        }
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(position);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
