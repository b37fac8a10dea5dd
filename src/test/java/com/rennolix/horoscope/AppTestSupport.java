/*
 * Base for the app tests. Before each test it clears the static state kept across tests in the
 * same JVM, starts a local site server on a free port and points the app at it through system
 * properties; after each test it stops the server. The helpers launch the activity, drive the main
 * looper, click views, wait for conditions, and read the texts and log lines the tests check.
 */
package com.rennolix.horoscope;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.horoscope.UserPrefs;

import com.android.vending.billing.IInAppBillingService;
import com.rennolix.horoscope.data.HoroscopeDatabase;
import com.rennolix.horoscope.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** Starts the stand-in site with the sample data and launches the app as its host does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected HttpServer server;

    @Before
    public void startSite() throws Exception {
        // Singletons and static fields outlive a test, so the prefs, database and repository are
        // dropped here and remade on the next use. Without this, a test would see the previous
        // test's sign or objects.
        ReflectionHelpers.setStaticField(UserPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(HoroscopeDatabase.class, "instance", null);
        b.w.a0.repository = null;
        IInAppBillingService.owned.clear();
        // A test may leave these properties set; clearing them keeps one test's remote flag or
        // link from reaching the next.
        for (String property : new String[] {"horoscope.applink", "horoscope.remote.config"}) {
            System.clearProperty(property);
        }
        startSite(Paths.get("stubs/site/sample-horoscopes.properties"));
    }

    /**
     * Also called by tests that restart the site with other data. Port 0 makes each start bind a
     * fresh free port, and the properties are updated to match.
     */
    protected void startSite(Path data) throws Exception {
        server = SiteServer.start(0, data, "Germany");
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("horoscope.site.url", address);
        System.setProperty("horoscope.country.url", address + "/json/?fields=country");
    }

    @After
    public void stopSite() {
        server.stop(0);
    }

    protected UserPrefs prefs() {
        return UserPrefs.getInstance();
    }

    /** Launches the app and runs its main looper past the splash. */
    protected MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moving the clock two seconds runs the splash's delayed work, so the screen after it is
        // in place when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.a_main_fragment_container);
    }

    protected static void click(MainActivity activity, int id) {
        // performClick returns false when the view has no click listener, which fails the test
        // here; idle then runs whatever the click posted.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Runs the main looper until the condition holds, for at most the seconds given. */
    protected static void waitUntil(int seconds, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses real time because the work being waited on runs on other threads. Each
        // pass lets the main looper run the results they posted, and the final assert fails the
        // test on timeout.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of the visible text views under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons count as text views too, and a hidden view drops its whole subtree.
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(child)));
            }
        }
        return texts;
    }

    protected static boolean logged(String tag, String message) {
        // Searches the log lines that Robolectric captured for the tag, matching any part of the
        // message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
    }

    protected static android.app.Application context() {
        return RuntimeEnvironment.getApplication();
    }
}
