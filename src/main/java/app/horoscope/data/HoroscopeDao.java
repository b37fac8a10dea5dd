package app.horoscope.data;

import app.horoscope.model.Horoscope;

import java.util.List;

public interface HoroscopeDao {
    e.a.c_2<List<Horoscope>> loadHoroscopes(String date, int zodiacId);
}
