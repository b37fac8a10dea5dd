/*
 * Collects the general category for CategoryFetchSource. Each fetched text becomes a Horoscope
 * carrying the source's date, zodiac id and type, appended to the list the four category observers
 * share.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Observer class for general category results */
public class GeneralCategoryObserver extends DisposableMaybeObserver<String> {
  public final CategoryFetchSource source;
  public final List<Horoscope> list;
  public final CountDownLatch latch;

  public GeneralCategoryObserver(CategoryFetchSource source, List<Horoscope> list, CountDownLatch latch) {
    this.source = source;
    this.list = list;
    this.latch = latch;
  }

  @Override
  public void onSuccess(String content) {
    Horoscope horoscope = new Horoscope();
    horoscope.date = source.date;
    horoscope.zodiacId = source.zodiacId;
    horoscope.type = source.type;
    horoscope.subType = "general";
    horoscope.content = content;
    list.add(horoscope);
    latch.countDown();
  }

  @Override
  public void onError(Throwable e) {
    // Counting down on failure lets the source stop waiting early, and the list then has no
    // general entry.
    latch.countDown();
  }

  @Override
  public void onComplete() {
  }
}
