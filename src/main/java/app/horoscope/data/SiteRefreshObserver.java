package app.horoscope.data;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import java.util.List;

/** Class to deal with load from site result after an empty database result */
public class SiteRefreshObserver extends e.a.m.a_2<List<Horoscope>> {
  public final DbLoadObserver dbObserver;

  /**
   * Handles the site result when the cache held no rows.
   */
  public SiteRefreshObserver(DbLoadObserver dbObserver) {
    this.dbObserver = dbObserver;
  }

  /**
   * Emits before the background save finishes, and the save may be skipped by the prefix check.
   * The list keeps arrival order, unsorted.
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

  @Override
  public void a(Throwable e) {
    // A site failure here fails the request even though the cache read itself worked.
    AppLog.debug("getHoroscope from site - onError: " + dbObserver.source.date);
    ((e.a.l.d.b.b_2.a_2) dbObserver.emitter).a(e);
  }

  @Override
  public void c() {
    AppLog.debug("getHoroscope from site - onComplete: " + dbObserver.source.date);
    ((e.a.l.d.b.b_2.a_2) dbObserver.emitter).c();
  }
}
