package app.horoscope.presenter;

import c.g.a.d.e_2;

public interface HoroscopeView extends e_2 {
}
