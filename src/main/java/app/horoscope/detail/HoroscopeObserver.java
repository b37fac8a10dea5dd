package app.horoscope.detail;

import app.mvp.lib.base.ViewPresenter;

import e.a.m.a_2;

import java.util.List;

/**
 * Routes load results to the presenter's view. Every callback goes through ifViewAttached instead
 * of holding the fragment.
 */
public class HoroscopeObserver extends a_2 {
    public final HoroscopePresenter presenter;

    @Override
    public void c() {
        this.presenter.ifViewAttached(new ViewPresenter.ViewAction() {
            @Override
            public final void onSuccess(Object obj) {
                HoroscopeFragment fragment = (HoroscopeFragment) obj;
                fragment.showError();
                fragment.hideProgress();
            }
        });
    }

    @Override
    public void a(Throwable th) {
        this.presenter.ifViewAttached(new ViewPresenter.ViewAction() {
            @Override
            public final void onSuccess(Object obj) {
                HoroscopeFragment fragment = (HoroscopeFragment) obj;
                fragment.showError();
                fragment.hideProgress();
            }
        });
    }

    @Override
    public void a(Object obj) {
        this.presenter.ifViewAttached(new HoroscopeLoadCallback(this, (List) obj));
    }

    public HoroscopeObserver(HoroscopePresenter horoscopePresenter) {
        this.presenter = horoscopePresenter;
    }
}
