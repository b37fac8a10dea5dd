/*
 * View type for the horoscope screen; it declares nothing beyond MvpView.
 */
package app.horoscope.detail;

import app.mvp.lib.base.MvpView;

public interface HoroscopeView extends MvpView {
}
