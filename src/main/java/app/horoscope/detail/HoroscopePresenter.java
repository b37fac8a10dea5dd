/*
 * Concrete presenter that HoroscopeFragment creates; all of its behavior comes from its base
 * classes.
 */
package app.horoscope.detail;

public class HoroscopePresenter extends BaseHoroscopePresenter {
}
