package app.horoscope.data;

import android.content.Context;

import app.horoscope.model.Horoscope;

import java.util.List;

public interface HoroscopeRepository {
    e.a.c_2<List<Horoscope>> getHoroscopes(Context context, String date, int type, int zodiacId);
}
