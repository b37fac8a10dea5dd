package app.horoscope.data;

import b.w.a0;

import e.a.f_2;

import f.a.h.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/** Class to fetch horoscope from www.horoscope.com */
public class HoroscopeSiteFetcher implements f_2<String> {
  public final String category;
  public final int period;
  public final int sign;

  public HoroscopeSiteFetcher(HoroscopeRepositoryImpl repository, String category, int period, int sign) {
    this.category = category;
    this.period = period;
    this.sign = sign;
  }

  /**
   * Emits one string and then completes. Only IOException reaches the emitter; any other failure
   * leaves this method as an exception.
   */
  @Override
  public void a(e.a.d_2<String> emitter) {
    try {
      boolean isLoveCategory = "love".equals(category);
      // Only "love" with period 2 or 3 changes the request: the address gains "-couple" and the
      // text comes from child index 5 instead of 3.
      boolean isDailyOrWeekly = period == 2  || period == 3;

      String subCategory = "";
      String html;
      int paragraphId;
      if (isLoveCategory && isDailyOrWeekly) {
        subCategory = "-couple";
        html = String.format(Locale.ENGLISH, System.getProperty("horoscope.site.url", "https://www.horoscope.com") + "/us/horoscopes/%s/horoscope-%s-%s%s.aspx?sign=%d", category, category,
            a0.a(period), subCategory, sign);
        paragraphId = 5;
      } else {
        html = String.format(Locale.ENGLISH, System.getProperty("horoscope.site.url", "https://www.horoscope.com") + "/us/horoscopes/%s/horoscope-%s-%s%s.aspx?sign=%d", category, category,
            a0.a(period), subCategory, sign);
        paragraphId = 3;
      }

      f.a.f.c_2 connection = (f.a.f.c_2) c.f.a.a.d.p.f_2.b(html);
      ((f.a.f.c_2.b_2) connection.a).d("Accept-Encoding", "gzip");

      // Depends on page layout: the first "main-horoscope" match, then its child at paragraphId,
      // then its "p" elements.
      ArrayList paragraphs = ((i) ((i) connection.a().f("main-horoscope").get(0)).d().get(paragraphId)).g("p");

      // Only the first paragraph is kept.
      String content = (paragraphs.isEmpty() ? null : (i) paragraphs.get(0)).s();
      ((e.a.l.d.b.b_2.a_2) emitter).a(content);
      ((e.a.l.d.b.b_2.a_2) emitter).c();

    }catch(IOException e) {
      ((e.a.l.d.b.b_2.a_2) emitter).a(e);
    }
  }
}
