package app.horoscope.data;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import java.util.Collections;
import java.util.List;

/** Class to deal with load from database result */
public class DbLoadObserver extends e.a.m.a_2<List<Horoscope>> {
  public final e.a.d_2<List<Horoscope>> emitter;
  public final DbThenSiteSource source;

  public DbLoadObserver(DbThenSiteSource source, e.a.d_2<List<Horoscope>> emitter) {
    this.source = source;
    this.emitter = emitter;
  }

  /**
   * Cached rows are emitted without a site fetch. The sort reorders the given list in place.
   */
  @Override
  public void a(List<Horoscope> horoscopes) {
    AppLog.debug("getHoroscope from DB - onSuccess: " + source.date);
    for (Horoscope horoscope : horoscopes){
      AppLog.debug(horoscope.toString());
    }
    Collections.sort(horoscopes, Horoscope.CATEGORY_ORDER);
    ((e.a.l.d.b.b_2.a_2) emitter).a(horoscopes);
  }

  /**
   * A read error falls back to the site. The site result is then saved and emitted.
   */
  @Override
  public void a(Throwable throwable) {
    AppLog.debug("getHoroscope from DB - onError: " + source.date);
    AppLog.logError(throwable);
    source.repository
        .getHoroscopeCategories(source.date, source.type, source.zodiacId)
        .b(e.a.n.b_2.a())
        .a(e.a.h.a.a_2.a())
        .a(new SiteResultObserver(this));
  }

  /**
   * Completion here means no cached rows, so this path fetches from the site, saves and emits.
   */
  @Override
  public void c() {
    AppLog.debug("getHoroscope from DB - onComplete: " + source.date);
    source.repository
        .getHoroscopeCategories(source.date, source.type, source.zodiacId)
        .b(e.a.n.b_2.a())
        .a(e.a.h.a.a_2.a())
        .a(new SiteRefreshObserver(this));
  }


}
