/*
 * Empty MVP view type that HoroscopePresenter binds to; declares no callbacks.
 */
package app.horoscope.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface HoroscopeView extends MvpView {
}
