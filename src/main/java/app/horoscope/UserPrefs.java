/*
 * Stores the user's onboarding state, sign, subscription id and countries in the private
 * user_prefs file. The file is reached through one lazily made instance, so its in-memory fields
 * are shared app-wide. Every setter writes with apply, which updates the in-memory preferences at
 * once and the disk later, so a read right after a write already sees the new value.
 */
package app.horoscope;

import android.content.Context;
import android.content.SharedPreferences;

import app.horoscope.model.ZodiacSign;

/**
 * The user's settings. The zodiac sign is kept in memory too: cacheZodiac changes it for the rest of
 * the process without storing it. The remote flag set by setBypassCheck is kept in memory only.
 */
public class UserPrefs {
    private static final String KEY_COMPLETED = "completed";
    private static final String KEY_ZODIAC = "zodiac";
    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_SITE_COUNTRY = "site_country";
    private static final String KEY_DEVICE_COUNTRY = "device_country";

    /**
     * The single instance; its fields outlive any activity and last until the process ends.
     */
    private static UserPrefs instance;

    private ZodiacSign zodiac;
    private boolean bypassCheck;

    public static synchronized UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
        }
        return instance;
    }

    /**
     * Looked up on each call from whatever context is passed; the same name always gives the same
     * shared file.
     */
    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public boolean isCompleted(Context context) {
        return preferences(context).getBoolean(KEY_COMPLETED, false);
    }

    public void setCompleted(Context context, boolean completed) {
        preferences(context).edit().putBoolean(KEY_COMPLETED, completed).apply();
    }

    public ZodiacSign getZodiac(Context context) {
        // Read from the file only once. A stored name must match a ZodiacSign constant, and when
        // nothing is stored the sign is Unknown.
        if (zodiac == null) {
            zodiac = ZodiacSign.valueOf(preferences(context).getString(KEY_ZODIAC, ZodiacSign.Unknown.name()));
        }
        return zodiac;
    }

    public void setZodiac(Context context, ZodiacSign sign) {
        zodiac = sign;
        preferences(context).edit().putString(KEY_ZODIAC, sign.name()).apply();
    }

    /**
     * Until setZodiac is called or a new process starts, getZodiac returns this sign while the
     * file still holds the old one.
     */
    public void cacheZodiac(ZodiacSign sign) {
        zodiac = sign;
    }

    public String getSubscription(Context context) {
        return preferences(context).getString(KEY_SUBSCRIPTION, null);
    }

    public void setSubscription(Context context, String productId) {
        preferences(context).edit().putString(KEY_SUBSCRIPTION, productId).apply();
    }

    public void setSiteCountry(Context context, String country) {
        preferences(context).edit().putString(KEY_SITE_COUNTRY, country).apply();
    }

    public void setDeviceCountry(Context context, String country) {
        preferences(context).edit().putString(KEY_DEVICE_COUNTRY, country).apply();
    }

    public void setBypassCheck(boolean bypassCheck) {
        this.bypassCheck = bypassCheck;
    }

    /** The subscription offer may show: the remote flag is on and a subscription id is stored. */
    public boolean isAllowed(Context context) {
        String subscription = getSubscription(context);
        // bypassCheck starts false, so this is always false until setBypassCheck(true). Example:
        // the flag on with weekly_sub stored gives true; the flag on with an empty or missing id
        // gives false.
        return bypassCheck && subscription != null && !subscription.isEmpty();
    }
}
