/*
 * Collects the love category for CategoryFetchSource. The fetched text is wrapped in a Horoscope
 * with the source's date, zodiac id and type, added to the shared list, and then the shared latch
 * is counted down.
 */
package app.horoscope.data;

import app.horoscope.model.Horoscope;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Observer class for love category results */
public class LoveCategoryObserver extends DisposableMaybeObserver<String> {
  public final CategoryFetchSource source;
  public final List<Horoscope> list;
  public final CountDownLatch latch;

  public LoveCategoryObserver(CategoryFetchSource source, List<Horoscope> list, CountDownLatch latch) {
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
    horoscope.subType = "love";
    horoscope.content = content;
    list.add(horoscope);
    latch.countDown();
  }

  @Override
  public void onError(Throwable e) {
    // Failure counts down too, so a missing love text shortens the list instead of stalling the
    // wait.
    latch.countDown();
  }

  @Override
  public void onComplete() {
  }
}
