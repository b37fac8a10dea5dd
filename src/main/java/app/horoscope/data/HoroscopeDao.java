/*
 * Reads the cached horoscope rows for one date and sign, delivered through a Maybe.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;

import io.reactivex.Maybe;

import java.util.List;

public interface HoroscopeDao {
    Maybe<List<Horoscope>> loadHoroscopes(String date, int zodiacId);
}
