/*
 * Receives the single outcome of a horoscope Maybe and turns it into a view action that is passed
 * to the presenter's ifViewAttached. A value, cast to List, goes to HoroscopeLoadCallback to fill
 * the list. An empty completion and an error both show the error view and hide the progress bar.
 */
package app.horoscope.detail;

import app.mvp.lib.base.ViewPresenter;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.List;

public class HoroscopeObserver extends DisposableMaybeObserver {
    public final HoroscopePresenter presenter;

    @Override
    public void onComplete() {
        // Completion without a value gets the same screen as a failure.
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
    public void onError(Throwable th) {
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
    public void onSuccess(Object obj) {
        this.presenter.ifViewAttached(new HoroscopeLoadCallback(this, (List) obj));
    }

    public HoroscopeObserver(HoroscopePresenter horoscopePresenter) {
        this.presenter = horoscopePresenter;
    }
}
