/*
 * Same handling as SiteRefreshObserver, used when the database lookup failed. The site list is
 * logged, handed to saveHoroscopes, then emitted on the emitter DbLoadObserver holds, and any
 * error or completion is passed on.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.List;

/** Class to deal with load from site result */
public class SiteResultObserver extends DisposableMaybeObserver<List<Horoscope>> {
  public final DbLoadObserver dbObserver;

  public SiteResultObserver(DbLoadObserver dbObserver) {
    this.dbObserver = dbObserver;
  }

  @Override
  public void onSuccess(List<Horoscope> horoscopes) {
    AppLog.debug("getHoroscope from site - onSuccess: " + dbObserver.source.date);
    for (Horoscope horoscope : horoscopes){
      AppLog.debug(horoscope.toString());
    }
    // A list whose content fails the save check, including an empty one, is still emitted to the
    // caller but is not stored.
    HoroscopeRepositoryImpl.saveHoroscopesStatic(
        dbObserver.source.repository,
        dbObserver.source.context,
        dbObserver.source.date,
        dbObserver.source.type,
        horoscopes);
    dbObserver.emitter.onSuccess(horoscopes);
  }

  @Override
  public void onError(Throwable e) {
    AppLog.debug("getHoroscope from site - onError: " + dbObserver.source.date);
    dbObserver.emitter.onError(e);
  }

  @Override
  public void onComplete() {
    AppLog.debug("getHoroscope from site - onComplete: " + dbObserver.source.date);
    dbObserver.emitter.onComplete();
  }
}
