package app.horoscope.data;

import android.content.Context;

import app.horoscope.model.Horoscope;

import e.a.f_2;

import java.util.List;

/** Class to hold between fetch horoscope from DB and site */
public class DbThenSiteSource implements f_2<List<Horoscope>> {
  public final int zodiacId;
  public final int type;
  public final String date;
  public final Context context;
  public final HoroscopeRepositoryImpl repository;

  public DbThenSiteSource(HoroscopeRepositoryImpl repository, Context context, String date, int zodiacId, int type) {
    this.repository = repository;
    this.context = context;
    this.date = date;
    this.zodiacId = zodiacId;
    this.type = type;
  }

  /**
   * The DB lookup's outcome goes to DbLoadObserver, which decides whether the site is needed.
   */
  @Override
  public void a(final e.a.d_2<List<Horoscope>> emitter) {
    repository.getHoroscopesFromDb(context, date, zodiacId).b(e.a.n.b_2.a())
        .a(e.a.h.a.a_2.a())
        .a(new DbLoadObserver(this, emitter));
  }
}
