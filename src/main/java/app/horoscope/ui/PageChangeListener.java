package app.horoscope.ui;

import androidx.viewpager.widget.ViewPager;

/** Told the page that a pager shows, in onPageSelected(int). */
public abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
}
