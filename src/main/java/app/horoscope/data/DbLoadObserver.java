/*
 * Handles the database result for DbThenSiteSource. Stored rows are sorted and passed to the
 * caller's emitter. An empty result or a database error starts the four-category site fetch
 * instead, and that fetch's observer saves the rows and finishes the same emitter.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import io.reactivex.MaybeEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/** Class to deal with load from database result */
public class DbLoadObserver extends DisposableMaybeObserver<List<Horoscope>> {
  public final MaybeEmitter<List<Horoscope>> emitter;
  public final DbThenSiteSource source;

  public DbLoadObserver(DbThenSiteSource source, MaybeEmitter<List<Horoscope>> emitter) {
    this.source = source;
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(List<Horoscope> horoscopes) {
    AppLog.debug("getHoroscope from DB - onSuccess: " + source.date);
    for (Horoscope horoscope : horoscopes){
      AppLog.debug(horoscope.toString());
    }
    // Sorts the list in place with Horoscope.CATEGORY_ORDER; rows fetched from the site are not
    // sorted and keep their arrival order.
    Collections.sort(horoscopes, Horoscope.CATEGORY_ORDER);
    emitter.onSuccess(horoscopes);
  }

  @Override
  public void onError(Throwable throwable) {
    AppLog.debug("getHoroscope from DB - onError: " + source.date);
    AppLog.logError(throwable);
    // On a database error the site fetch runs on an io thread and reports on the main thread to
    // SiteResultObserver.
    source.repository
        .getHoroscopeCategories(source.date, source.type, source.zodiacId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SiteResultObserver(this));
  }

  @Override
  public void onComplete() {
    // An empty table lookup ends up here, because getHoroscopesFromDb turns an empty list into
    // completion.
    AppLog.debug("getHoroscope from DB - onComplete: " + source.date);
    source.repository
        .getHoroscopeCategories(source.date, source.type, source.zodiacId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SiteRefreshObserver(this));
  }


}
