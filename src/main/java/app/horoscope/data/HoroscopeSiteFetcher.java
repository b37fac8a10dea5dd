/*
 * Downloads one horoscope page for a category, period and sign and emits the text of one
 * paragraph. The address is built from a base URL, the category, the name a0.pageName gives for
 * the period, and an optional suffix.
 */
package app.horoscope.data;

import b.w.a0;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.io.IOException;
import java.util.Locale;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

/** Class to fetch horoscope from www.horoscope.com */
public class HoroscopeSiteFetcher implements MaybeOnSubscribe<String> {
  public final String category;
  public final int period;
  public final int sign;

  public HoroscopeSiteFetcher(HoroscopeRepositoryImpl repository, String category, int period, int sign) {
    this.category = category;
    this.period = period;
    this.sign = sign;
  }

  @Override
  public void subscribe(MaybeEmitter<String> emitter) {
    try {
      boolean isLoveCategory = "love".equals(category);
      boolean isDailyOrWeekly = period == 2  || period == 3;

      String subCategory = "";
      String html;
      int paragraphId;
      // Example: category love with period 2 gives
      // /us/horoscopes/love/horoscope-love-<page>-couple.aspx?sign=<sign> and reads child 5; love
      // with period 1, or any other category, drops the suffix and reads child 3.
      if (isLoveCategory && isDailyOrWeekly) {
        subCategory = "-couple";
        // The base comes from the system property horoscope.site.url when set.
        html = String.format(Locale.ENGLISH, System.getProperty("horoscope.site.url", "https://www.horoscope.com") + "/us/horoscopes/%s/horoscope-%s-%s%s.aspx?sign=%d", category, category,
            a0.pageName(period), subCategory, sign);
        paragraphId = 5;
      } else {
        html = String.format(Locale.ENGLISH, System.getProperty("horoscope.site.url", "https://www.horoscope.com") + "/us/horoscopes/%s/horoscope-%s-%s%s.aspx?sign=%d", category, category,
            a0.pageName(period), subCategory, sign);
        paragraphId = 3;
      }

      Connection connection = Jsoup.connect(html);
      connection.request().header("Accept-Encoding", "gzip");

      // A missing element or index throws here, outside the IOException catch, and Maybe.create
      // passes it to onError as well.
      Elements paragraphs = connection.get().getElementsByClass("main-horoscope").get(0).children().get(paragraphId).getElementsByTag("p");

      String content = (paragraphs.isEmpty() ? null : paragraphs.get(0)).text();
      emitter.onSuccess(content);
      emitter.onComplete();

    }catch(IOException e) {
      emitter.onError(e);
    }
  }
}
