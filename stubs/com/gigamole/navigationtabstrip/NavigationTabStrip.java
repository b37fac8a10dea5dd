// Stand-in for the NavigationTabStrip widget: one tab per pager page, titled from android:entries;
// a tap shows that page, and the page shown is marked.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Built from TextView children in a LinearLayout, unlike the widget, which is a single View that
 * draws its own titles and strip.
 */
public class NavigationTabStrip extends LinearLayout {
    private final String[] titles;

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        int entries = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", 0);
        titles = entries == 0 ? new String[0] : context.getResources().getStringArray(entries);
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            final int page = position;
            TextView tab = new TextView(getContext());
            tab.setText(page < titles.length ? titles[page] : String.valueOf(page + 1));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(view -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(this::mark);
        mark(pager.getCurrentItem());
    }

    private void mark(int page) {
        for (int position = 0; position < getChildCount(); position++) {
            TextView tab = (TextView) getChildAt(position);
            tab.setTypeface(null, position == page ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(position == page ? Color.rgb(90, 40, 160) : Color.DKGRAY);
        }
    }
}
