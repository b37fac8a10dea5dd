/*
 * Robolectric startup tests. One launches twice with an app link in the horoscope.applink system
 * property, expecting a subscription only from a link with a sub parameter, then stored countries
 * and a density log. The other leaves MainActivity before its delayed startup work runs and checks
 * the screen afterwards.
 */
package com.rennolix.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import app.ui.onboarding.WelcomeFragment;

import com.rennolix.horoscope.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartupTest extends AppTestSupport {

    @Test
    public void appLinkSubscriptionAndCountriesAreStored() throws Exception {
        SharedPreferences stored = context().getSharedPreferences("user_prefs", 0);
        System.setProperty("horoscope.applink", "https://link.test/?ref=r&buyer=b&geo=de&time=1");
        launch();
        assertNull(prefs().getSubscription(context()));

        System.setProperty("horoscope.applink", "https://link.test/?ref=r&buyer=b&geo=de&sub=weekly_sub&time=1");
        launch();
        assertEquals("weekly_sub", prefs().getSubscription(context()));
        // The countries appear only some time after launch, so the test waits for device_country
        // before reading either value; mdpi is Robolectric's default density.
        waitUntil(10, () -> stored.contains("device_country"));
        assertEquals("Germany", stored.getString("site_country", null));
        assertEquals("US", stored.getString("device_country", null));
        assertTrue(logged("Horoscope", "getScreenDensity DENSITY: mdpi"));
    }

    @Test
    public void leavingDuringTheSplashShowsWelcomeOnReturnAndClosingDropsIt() {
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.pause().stop().saveInstanceState(new Bundle());
        // The two seconds pass while the activity is stopped, with the stub FragmentManager's
        // stateSaved set, when a plain commit throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        left.start().resume();
        idle();
        assertTrue(screen(left.get()) instanceof WelcomeFragment);

        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        closed.pause().stop().destroy();
        // Once destroyed, the stub FragmentManager drops commits that allow state loss and throws
        // on plain ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(screen(closed.get()));
    }
}
