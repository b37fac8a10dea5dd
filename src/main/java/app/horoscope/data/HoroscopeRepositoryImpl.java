/*
 * Coordinates where horoscopes come from. getHoroscopes returns a lazy Maybe that looks in the
 * database first and falls back to fetching four categories from the site, using the other methods
 * as its steps. saveHoroscopes stores a fetched list in the background when its content passes a
 * check, and reports the outcome only to the log. Database and site work run on Schedulers.io()
 * and deliver to the Android main thread.
 */
package app.horoscope.data;

import android.content.Context;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import b.w.a0;

import com.rennolix.horoscope.data.HoroscopeDatabase;

import io.reactivex.CompletableObserver;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HoroscopeRepositoryImpl implements HoroscopeRepository {

  /**
   * Static forwarder the site observers use to call saveHoroscopes on a given repository.
   */
  public static void saveHoroscopesStatic(HoroscopeRepositoryImpl horoscopeRepository,
          Context context, String date, int type, List<Horoscope> horoscopes){
    horoscopeRepository.saveHoroscopes(context, date, type, horoscopes);
  }

  public final void saveHoroscopes(final Context context, final String date,
          final int horoscopeType, final List<Horoscope> horoscopes){
    AppLog.debug("isValid - horoscopeType: " + horoscopeType);
    boolean isValid = false;
    for (Horoscope horoscope : horoscopes){
      // One matching entry is enough to save the whole list, including entries that do not match,
      // and an empty list is never saved. Each check compares the start of the content with what
      // a0.siteDate returns for this type.
      isValid |= horoscope.content.startsWith(a0.siteDate(horoscopeType));
    }

    AppLog.debug("isValid getSiteDate: " + a0.siteDate(horoscopeType));
    AppLog.debug("isValid result: " + isValid);

    if (isValid) {

      Runnable run = new Runnable() {
          @Override
          public void run() {
            // The cast reaches the database and insertAdapter fields declared on HoroscopeDaoImpl.
            HoroscopeDaoImpl dao = (HoroscopeDaoImpl) HoroscopeDatabase.getInstance(context).horoscopeDao();
            // insert all rows inside one transaction
            dao.database.assertNotSuspendingTransaction();
            // If insert throws, endTransaction runs without setTransactionSuccessful, so no row of
            // the list is kept and the error reaches onError below.
            dao.database.beginTransaction();
            try {
              dao.insertAdapter.insert(horoscopes);
              dao.database.setTransactionSuccessful();
            } finally {
              dao.database.endTransaction();
            }
          }
        };

      ObjectHelper.requireNonNull(run, "run is null");
      // saveHoroscopes returns before the insert runs, and callers see only log lines.
      RxJavaPlugins.onAssembly(new CompletableFromRunnable(run))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
              AppLog.debug("Insert Horoscope in DB - onComplete(INSERT_OK): " + date);
            }

            @Override
            public void onError(Throwable e) {
              AppLog.debug("Insert Horoscope in DB - onError(INSERT_NOT_OK): " + date);
              AppLog.logError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
              AppLog.debug("Insert Horoscope in DB - onSubscribe: " + date);
            }
          });
    }
  }

  public final Maybe<List<Horoscope>> getHoroscopesFromDb(final Context context, final String date, final int zodiacId){

    Maybe<List<Horoscope>> source = Maybe.create(new MaybeOnSubscribe<List<Horoscope>>(){
      @Override
      public void subscribe(final MaybeEmitter<List<Horoscope>> emitter){
        // The DAO query runs on an io thread and its result is relayed on the main thread to the
        // outer emitter.
        HoroscopeDatabase.getInstance(context).horoscopeDao().loadHoroscopes(date, zodiacId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DisposableMaybeObserver<List<Horoscope>>() {
              @Override
              public void onSuccess(List<Horoscope> horoscopes) {
                // An empty lookup becomes completion, so DbLoadObserver treats it as nothing
                // stored and goes to the site.
                if (horoscopes.isEmpty()) {
                  emitter.onComplete();
                } else {
                  emitter.onSuccess(horoscopes);
                }
              }

              @Override
              public void onError(Throwable e) {
                AppLog.logError(e);
                emitter.onError(e);
              }

              @Override
              public void onComplete() {
                emitter.onComplete();
              }
            });
      }
    });

    return source;
  }

  public final void fetchFromSite(int type, String category, int zodiacId, DisposableMaybeObserver<String> remoteObserver){
    // A new fetcher is made per call; type and zodiac id become its period and sign, and the text
    // reaches the observer on the main thread.
    Maybe.create(new HoroscopeSiteFetcher(HoroscopeRepositoryImpl.this, category, type, zodiacId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(remoteObserver);
  }

  @Override
  public Maybe<List<Horoscope>> getHoroscopes(final Context context, final String date, final int type, final int zodiacId) {

    // Nothing runs until subscription, and DbThenSiteSource takes zodiacId before type, the
    // reverse of this method's parameters.
    return Maybe.create(
        new DbThenSiteSource(
            HoroscopeRepositoryImpl.this,
            context,
            date,
            zodiacId,
            type
        )
    );
  }

  public final Maybe<List<Horoscope>> getHoroscopeCategories(final String date, final int type, final int zodiacId) {

    // Each subscription starts four site fetches and blocks the subscribing thread for up to ten
    // seconds, so callers subscribe on Schedulers.io().
    Maybe<List<Horoscope>> source = Maybe.create(
            new CategoryFetchSource(HoroscopeRepositoryImpl.this, type, zodiacId, date)
    );

    return source;
  }

}
