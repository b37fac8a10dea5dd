/*
 * Abstract presenter base that binds ViewPresenter to HoroscopeView and adds no behavior of its
 * own.
 */
package app.horoscope.detail;

import app.mvp.lib.base.ViewPresenter;

public abstract class BaseHoroscopePresenter extends ViewPresenter<HoroscopeView> {
    public BaseHoroscopePresenter() {
    }
}
