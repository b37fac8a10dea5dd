/*
 * View action that puts a loaded horoscope list into HoroscopeFragment's adapter, refreshes the
 * list, and hides the error and progress views.
 */
package app.horoscope.detail;

import app.mvp.lib.base.ViewPresenter;

import java.util.List;

public class HoroscopeLoadCallback implements ViewPresenter.ViewAction {
    public final List items;

    public HoroscopeLoadCallback(HoroscopeObserver observer, List list) {
        this.items = list;
    }

    @Override
    public void onSuccess(Object obj) {
        HoroscopeFragment horoscopeFragment = (HoroscopeFragment) obj;
        // The list is assigned, not copied, into the adapter.
        horoscopeFragment.adapter.items = this.items;
        horoscopeFragment.adapter.notifyDataSetChanged();
        horoscopeFragment.hideError();
        horoscopeFragment.hideProgress();
    }
}
