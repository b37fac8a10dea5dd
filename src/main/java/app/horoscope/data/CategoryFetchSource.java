/*
 * Fetches the general, love, wellness and career texts for one type, zodiac id and date at the
 * same time and emits them as one list. Each fetch reports to its own observer, which adds to a
 * shared list and counts down a shared latch; subscribe then blocks until all four have reported
 * or ten seconds pass.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Fetches the four horoscope categories from the site and emits them together */
public class CategoryFetchSource implements MaybeOnSubscribe<List<Horoscope>> {
  public final int type;
  public final int zodiacId;
  public final String date;
  public final HoroscopeRepositoryImpl repository;

  public CategoryFetchSource(HoroscopeRepositoryImpl repository, int type, int zodiacId, String date) {
    this.repository = repository;
    this.type = type;
    this.zodiacId = zodiacId;
    this.date = date;
  }

  @Override
  public void subscribe(final MaybeEmitter<List<Horoscope>> emitter) throws InterruptedException {
    final List<Horoscope> list = new ArrayList<>();
    // The count of four matches the four fetches below, and each observer counts down once, on
    // success or on error.
    final CountDownLatch latch = new CountDownLatch(4);

    repository.fetchFromSite(type, "general", zodiacId,
        new GeneralCategoryObserver(this, list, latch));

    repository.fetchFromSite(type, "love", zodiacId,
        new LoveCategoryObserver(this, list, latch));

    repository.fetchFromSite(type, "wellness", zodiacId,
        new WellnessCategoryObserver(this, list, latch));

    repository.fetchFromSite(type, "career", zodiacId,
        new CareerCategoryObserver(this, list, latch));

    // The callbacks arrive on the main thread, so this wait must run on another thread; the latch
    // also makes their list additions visible here. On time, the list holds zero to four entries
    // in arrival order.
    boolean step = latch.await(10, TimeUnit.SECONDS);
    if (step) {
      emitter.onSuccess(list);
      emitter.onComplete();
    } else {
      Exception e = new Exception("todo");
      emitter.onError(e);
    }
  }
}
