/*
 * Entry source for getHoroscopes: on subscribe it starts the database lookup for the date and
 * zodiac id and hands the caller's emitter to a DbLoadObserver. That observer either emits stored
 * rows or falls back to the site, reading these fields along the way.
 */
package app.horoscope.data;

import android.content.Context;

import app.horoscope.model.Horoscope;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** Class to hold between fetch horoscope from DB and site */
public class DbThenSiteSource implements MaybeOnSubscribe<List<Horoscope>> {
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

  @Override
  public void subscribe(final MaybeEmitter<List<Horoscope>> emitter) {
    // The type is not part of this lookup; only date and zodiac id filter the rows.
    repository.getHoroscopesFromDb(context, date, zodiacId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DbLoadObserver(this, emitter));
  }
}
