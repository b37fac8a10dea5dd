/*
 * Checks the horoscope pages against the sample site data. The first load comes from the site and
 * is saved, and a later launch with the site stopped reads the saved rows. A silent site ends in
 * the error view, the sign can be chosen and changed, and the week tab loads the week. Missing
 * categories are skipped, and only texts beginning with the site date are stored.
 */
package com.rennolix.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.horoscope.data.HoroscopeDaoImpl;
import app.horoscope.data.HoroscopeRepositoryImpl;
import app.horoscope.detail.ZodiacChoiceFragment;
import app.horoscope.main.HoroscopeMainFragment;
import app.horoscope.model.Horoscope;
import app.horoscope.model.ZodiacSign;

import com.rennolix.horoscope.data.HoroscopeDatabase;
import com.rennolix.horoscope.ui.MainActivity;

import org.junit.Test;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HoroscopeTest extends AppTestSupport {
    /**
     * Leo's four texts for today in the sample data, in the order the saved rows come back.
     */
    private static final List<String> LEO_TODAY = Arrays.asList(
            "Your confidence opens doors today; walk through the one you have been eyeing.",
            "A warm word from you goes further than you expect.",
            "Take a long walk at midday and let the sun do its work.",
            "A bold proposal lands well with the people who matter.");

    /**
     * Marking onboarding done makes launch open the main screen for the sign, or the sign choice
     * for Unknown.
     */
    private MainActivity launchAs(ZodiacSign sign) {
        prefs().setCompleted(context(), true);
        prefs().setZodiac(context(), sign);
        return launch();
    }

    private static List<String> page(MainActivity activity) {
        return texts(activity.findViewById(R.id.f_horoscope_recycler_view));
    }

    private static List<String> withoutDates(List<String> texts, int period) {
        // Every text must start with the period's site date and a dash. Example: for period 3, a
        // text made of siteDate(3) followed by " - dated" becomes dated.
        String prefix = b.w.a0.siteDate(period) + " - ";
        String[] stripped = new String[texts.size()];
        for (int index = 0; index < stripped.length; index++) {
            assertTrue(texts.get(index).startsWith(prefix));
            stripped[index] = texts.get(index).substring(prefix.length());
        }
        return Arrays.asList(stripped);
    }

    @Test
    public void todaysPageComesFromTheSiteThenFromTheDatabaseInCategoryOrder() throws Exception {
        MainActivity activity = launchAs(ZodiacSign.Leo);
        assertEquals("Leo", ((TextView) activity.findViewById(R.id.f_main_horoscope_sign_name)).getText().toString());
        // Forces collections before results arrive, so the page filling afterwards shows the
        // result path doesn't rest on anything held only weakly, such as a presenter's view.
        for (int collection = 0; collection < 3; collection++) {
            System.gc();
        }
        waitUntil(15, () -> page(activity).size() == 4);
        List<String> first = withoutDates(page(activity), 0);
        // The site's order isn't checked here, only that all four texts are present.
        assertTrue(first.containsAll(LEO_TODAY));
        // INSERT_OK under the Horoscope tag shows the rows reached the database before the site is
        // stopped.
        waitUntil(10, () -> logged("Horoscope", "INSERT_OK"));

        server.stop(0);
        // With the server stopped, this page can only come from the saved rows, which must keep
        // category order.
        MainActivity second = launch();
        waitUntil(10, () -> page(second).size() == 4);
        assertEquals(LEO_TODAY, withoutDates(page(second), 0));
    }

    @Test
    public void aSiteThatNeverAnswersShowsTheErrorView() throws Exception {
        // The socket is bound and listening but never accepts, so a request connects through the
        // backlog and then gets no answer.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("horoscope.site.url", "http://127.0.0.1:" + silent.getLocalPort());
            MainActivity activity = launchAs(ZodiacSign.Leo);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.f_horoscope_progress_bar).getVisibility());
            // Allows up to 20 seconds, because the error view appears only once the request gives
            // up.
            waitUntil(20, () -> activity.findViewById(R.id.f_horoscope_error).isShown());
            assertEquals(View.GONE, activity.findViewById(R.id.f_horoscope_progress_bar).getVisibility());
        }
    }

    @Test
    public void signChoiceOpensAtOnceWithoutASignAndLaterReturnsTheNewSign() throws Exception {
        MainActivity activity = launchAs(ZodiacSign.Unknown);
        assertTrue(screen(activity) instanceof ZodiacChoiceFragment);
        // Without a sign, the choice is the first screen, so it offers no way back.
        assertEquals(View.GONE, activity.findViewById(R.id.base_button_back).getVisibility());
        click(activity, R.id.iv_leo);
        assertTrue(screen(activity) instanceof HoroscopeMainFragment);
        // The choice is written to the file, not just held in memory.
        assertEquals(ZodiacSign.Leo.name(), context().getSharedPreferences("user_prefs", 0).getString("zodiac", null));

        click(activity, R.id.f_main_horoscope_zodiac_choice);
        // Opened from the main screen, the choice shows the back button.
        assertTrue(activity.findViewById(R.id.base_button_back).isShown());
        click(activity, R.id.iv_pisces);
        assertTrue(screen(activity) instanceof HoroscopeMainFragment);
        assertEquals("Pisces", ((TextView) activity.findViewById(R.id.f_main_horoscope_sign_name)).getText().toString());
        waitUntil(15, () -> page(activity).size() == 4);
        assertTrue(withoutDates(page(activity), 0).contains("Your intuition is sharp today; trust the quiet voice."));
    }

    @Test
    public void weekTabShowsTheWeekPageAndSendsItsEvent() throws Exception {
        // The tab strip's third child is the week, which is page index 2 of the pager.
        MainActivity activity = launchAs(ZodiacSign.Leo);
        ((ViewGroup) activity.findViewById(R.id.f_main_horoscope_navigation_tab)).getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.f_main_horoscope_view_pager)).getCurrentItem());
        assertTrue(logged("AppMetrica", "Экран Гороскоп - неделя"));
        waitUntil(15, () -> page(activity).size() == 4);
        assertTrue(withoutDates(page(activity), 2).contains("Plans made together this week hold firm."));
    }

    @Test
    public void aCategoryTheSiteLacksIsLeftOut() throws Exception {
        // The default site is replaced by one serving only three categories for today for the sign
        // this test launches as.
        server.stop(0);
        Path data = Files.createTempFile("horoscopes", ".properties");
        Files.write(data, Arrays.asList("5.general.daily-today = G", "5.love.daily-today = L", "5.career.daily-today = C"));
        startSite(data);
        MainActivity activity = launchAs(ZodiacSign.Leo);
        waitUntil(15, () -> page(activity).size() == 3);
        List<String> texts = withoutDates(page(activity), 0);
        // Sorted because only the set of texts is checked, not their order.
        Collections.sort(texts);
        assertEquals(Arrays.asList("C", "G", "L"), texts);
    }

    @Test
    public void onlyTextsStartingWithTheSiteDateAreSaved() throws Exception {
        HoroscopeRepositoryImpl repository = new HoroscopeRepositoryImpl();
        HoroscopeDaoImpl dao = (HoroscopeDaoImpl) HoroscopeDatabase.getInstance(context()).horoscopeDao();
        // Called directly, without launching. The first text lacks the site date and must be
        // dropped; the second starts with siteDate(3) and must be kept under its own date key.
        repository.saveHoroscopes(context(), "2026-12", 3, Collections.singletonList(row("2026-12", "no date here")));
        repository.saveHoroscopes(context(), "2026-11", 3,
                Collections.singletonList(row("2026-11", b.w.a0.siteDate(3) + " - dated")));
        waitUntil(10, () -> logged("Horoscope", "INSERT_OK"));
        assertTrue(dao.loadHoroscopes("2026-12", 5).blockingGet().isEmpty());
        assertEquals(1, dao.loadHoroscopes("2026-11", 5).blockingGet().size());
    }

    /**
     * Builds a monthly general row for sign 5, the id the DAO is queried with.
     */
    private static Horoscope row(String date, String content) {
        Horoscope horoscope = new Horoscope();
        horoscope.date = date;
        horoscope.zodiacId = 5;
        horoscope.type = 3;
        horoscope.subType = "general";
        horoscope.content = content;
        return horoscope;
    }
}
