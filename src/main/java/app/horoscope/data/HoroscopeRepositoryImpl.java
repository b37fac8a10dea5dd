package app.horoscope.data;

import android.content.Context;

import app.horoscope.model.Horoscope;
import app.horoscope.AppLog;

import b.w.a0;

import c.f.a.a.d.p.f_2;

import com.rennolix.horoscope.data.HoroscopeDatabase;

import java.util.List;

public class HoroscopeRepositoryImpl implements HoroscopeRepository {

  public static void saveHoroscopesStatic(HoroscopeRepositoryImpl horoscopeRepository,
          Context context, String date, int type, List<Horoscope> horoscopes){
    horoscopeRepository.saveHoroscopes(context, date, type, horoscopes);
  }

  /**
   * Writes only if at least one item's content starts with the prefix for horoscopeType; otherwise
   * the list is dropped without any signal. An empty list never saves. A null content throws here.
   * The date is only logged.
   */
  public final void saveHoroscopes(final Context context, final String date,
          final int horoscopeType, final List<Horoscope> horoscopes){
    AppLog.debug("isValid - horoscopeType: " + horoscopeType);
    boolean isValid = false;
    for (Horoscope horoscope : horoscopes){
      // One matching item is enough to save the whole list, including items that do not match.
      isValid |= horoscope.content.startsWith(a0.b(horoscopeType));
    }

    AppLog.debug("isValid getSiteDate: " + a0.b(horoscopeType));
    AppLog.debug("isValid result: " + isValid);

    if (isValid) {

      Runnable run = new Runnable() {
          @Override
          public void run() {
            HoroscopeDaoImpl dao = (HoroscopeDaoImpl) HoroscopeDatabase.getInstance(context).horoscopeDao();
            // insert all rows inside one transaction
            dao.database.b();
            // If the insert throws, the call after it is skipped but the finally call still runs.
            dao.database.c();
            try {
              dao.insertAdapter.a(horoscopes);
              dao.database.k();
            } finally {
              dao.database.e();
            }
          }
        };

      e.a.l.b.b_2.a(run, "run is null");
      // The outcome is only logged, so callers never learn whether the save succeeded.
      f_2.a(new e.a.l.d.a.a_2(run))
          .b(e.a.n.b_2.a())
          .a(e.a.h.a.a_2.a())
          .a(new e.a.b_2() {
            @Override
            public void c() {
              AppLog.debug("Insert Horoscope in DB - onComplete(INSERT_OK): " + date);
            }

            @Override
            public void a(Throwable e) {
              AppLog.debug("Insert Horoscope in DB - onError(INSERT_NOT_OK): " + date);
              AppLog.logError(e);
            }

            @Override
            public void a(e.a.i.b_2 d) {
              AppLog.debug("Insert Horoscope in DB - onSubscribe: " + date);
            }
          });
    }
  }

  /**
   * An empty query result becomes a completion with no value, so callers see "nothing cached" as
   * completion rather than as an empty list.
   */
  public final e.a.c_2<List<Horoscope>> getHoroscopesFromDb(final Context context, final String date, final int zodiacId){

    e.a.c_2<List<Horoscope>> source = e.a.c_2.a(new e.a.f_2<List<Horoscope>>(){
      @Override
      public void a(final e.a.d_2<List<Horoscope>> emitter){
        ((HoroscopeDaoImpl) HoroscopeDatabase.getInstance(context).horoscopeDao()).loadHoroscopes(date, zodiacId).b(e.a.n.b_2.a())
            .a(e.a.h.a.a_2.a())
            .a(new e.a.m.a_2<List<Horoscope>>() {
              @Override
              public void a(List<Horoscope> horoscopes) {
                if (horoscopes.isEmpty()) {
                  ((e.a.l.d.b.b_2.a_2) emitter).c();
                } else {
                  ((e.a.l.d.b.b_2.a_2) emitter).a(horoscopes);
                }
              }

              @Override
              public void a(Throwable e) {
                AppLog.logError(e);
                ((e.a.l.d.b.b_2.a_2) emitter).a(e);
              }

              @Override
              public void c() {
                ((e.a.l.d.b.b_2.a_2) emitter).c();
              }
            });
      }
    });

    return source;
  }

  /**
   * Each call starts its own request, and its result goes only to remoteObserver.
   */
  public final void fetchFromSite(int type, String category, int zodiacId, e.a.m.a_2<String> remoteObserver){
    e.a.c_2.a(new HoroscopeSiteFetcher(HoroscopeRepositoryImpl.this, category, type, zodiacId))
        .b(e.a.n.b_2.a())
        .a(e.a.h.a.a_2.a())
        .a(remoteObserver);
  }

  /**
   * Reads the cache first and goes to the site only when the cache is empty or fails.
   */
  @Override
  public e.a.c_2<List<Horoscope>> getHoroscopes(final Context context, final String date, final int type, final int zodiacId) {

    return e.a.c_2.a(
        new DbThenSiteSource(
            HoroscopeRepositoryImpl.this,
            context,
            date,
            zodiacId,
            type
        )
    );
  }

  public final e.a.c_2<List<Horoscope>> getHoroscopeCategories(final String date, final int type, final int zodiacId) {

    e.a.c_2<List<Horoscope>> source = e.a.c_2.a(
            new CategoryFetchSource(HoroscopeRepositoryImpl.this, type, zodiacId, date)
    );

    return source;
  }

}
