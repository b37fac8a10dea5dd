/*
 * Gives the horoscopes for a date, period type and sign through a Maybe, taking a context on each
 * call.
 */
package app.horoscope.data;

import android.content.Context;

import app.horoscope.model.Horoscope;

import io.reactivex.Maybe;

import java.util.List;

public interface HoroscopeRepository {
    Maybe<List<Horoscope>> getHoroscopes(Context context, String date, int type, int zodiacId);
}
