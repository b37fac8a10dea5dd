/*
 * Collects the wellness category for CategoryFetchSource. The fetched text becomes a Horoscope
 * with the source's date, zodiac id and type, added to the list shared by the four category
 * observers.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Observer class for wellness category results */
public class WellnessCategoryObserver extends DisposableMaybeObserver<String> {
  public final CategoryFetchSource source;
  public final List<Horoscope> list;
  public final CountDownLatch latch;

  public WellnessCategoryObserver(CategoryFetchSource source, List<Horoscope> list, CountDownLatch latch) {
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
    horoscope.subType = "wellness";
    horoscope.content = content;
    list.add(horoscope);
    latch.countDown();
  }

  @Override
  public void onError(Throwable e) {
    latch.countDown();
  }

  /**
   * Completion does not count down; only onSuccess and onError end this observer's share of the
   * wait.
   */
  @Override
  public void onComplete() {
  }
}
