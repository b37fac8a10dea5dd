/*
 * Receives the four-category site result that DbLoadObserver starts when the database held no
 * rows. It saves that result through the repository and then emits it on the caller's emitter held
 * by DbLoadObserver. Errors and completion are passed to that emitter unchanged.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.List;

/** Class to deal with load from site result after an empty database result */
public class SiteRefreshObserver extends DisposableMaybeObserver<List<Horoscope>> {
  public final DbLoadObserver dbObserver;

  public SiteRefreshObserver(DbLoadObserver dbObserver) {
    this.dbObserver = dbObserver;
  }

  @Override
  public void onSuccess(List<Horoscope> horoscopes) {
    AppLog.debug("getHoroscope from site - onSuccess: " + dbObserver.source.date);
    for (Horoscope horoscope : horoscopes){
      AppLog.debug(horoscope.toString());
    }
    // The save only starts a background insert, so the list is emitted without waiting for it to
    // be stored.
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
