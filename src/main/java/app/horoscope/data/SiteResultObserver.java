package app.horoscope.data;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import java.util.List;

/** Class to deal with load from site result */
public class SiteResultObserver extends e.a.m.a_2<List<Horoscope>> {
  public final DbLoadObserver dbObserver;

  public SiteResultObserver(DbLoadObserver dbObserver) {
    this.dbObserver = dbObserver;
  }

  /**
   * Emits without waiting for the save, which runs in the background and may be skipped by the
   * prefix check. Unlike cached rows, this list is not sorted.
   */
  @Override
  public void a(List<Horoscope> horoscopes) {
    AppLog.debug("getHoroscope from site - onSuccess: " + dbObserver.source.date);
    for (Horoscope horoscope : horoscopes){
      AppLog.debug(horoscope.toString());
    }
    HoroscopeRepositoryImpl.saveHoroscopesStatic(
        dbObserver.source.repository,
        dbObserver.source.context,
        dbObserver.source.date,
        dbObserver.source.type,
        horoscopes);
    ((e.a.l.d.b.b_2.a_2) dbObserver.emitter).a(horoscopes);
  }

  /**
   * A site failure fails the whole request, because the cache already failed.
   */
  @Override
  public void a(Throwable e) {
    AppLog.debug("getHoroscope from site - onError: " + dbObserver.source.date);
    ((e.a.l.d.b.b_2.a_2) dbObserver.emitter).a(e);
  }

  @Override
  public void c() {
    AppLog.debug("getHoroscope from site - onComplete: " + dbObserver.source.date);
    ((e.a.l.d.b.b_2.a_2) dbObserver.emitter).c();
  }
}
