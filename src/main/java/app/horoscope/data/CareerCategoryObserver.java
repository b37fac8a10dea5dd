/*
 * Builds the career entry of a four-way category fetch. A fetched text becomes a Horoscope stamped
 * with the owning CategoryFetchSource's date, zodiac id and type. It is then added to the list
 * that source shares with the other three observers.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Observer class for career category results */
public class CareerCategoryObserver extends DisposableMaybeObserver<String> {
  public final CategoryFetchSource source;
  public final List<Horoscope> list;
  public final CountDownLatch latch;

  public CareerCategoryObserver(CategoryFetchSource source, List<Horoscope> list, CountDownLatch latch) {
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
    horoscope.subType = "career";
    horoscope.content = content;
    list.add(horoscope);
    latch.countDown();
  }

  @Override
  public void onError(Throwable e) {
    // A failed fetch still counts down, so the source's wait ends without a career entry in the
    // list.
    latch.countDown();
  }

  @Override
  public void onComplete() {
  }
}
