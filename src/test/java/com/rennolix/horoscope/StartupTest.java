package com.rennolix.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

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
        waitUntil(10, () -> stored.contains("device_country"));
        assertEquals("Germany", stored.getString("site_country", null));
        assertEquals("US", stored.getString("device_country", null));
        assertTrue(logged("Horoscope", "getScreenDensity DENSITY: mdpi"));
    }
}
