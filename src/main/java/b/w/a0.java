/*
 * Holds static helpers used around the horoscope pages: the shared repository field, the site page
 * name and date for a period, the device country, and a signature check on purchase data. The
 * period numbers 0 to 3 mean the same thing in pageName and siteDate.
 */
package b.w;

import android.content.Context;
import android.util.Base64;

import app.horoscope.data.HoroscopeRepository;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Helpers for the horoscope site, the device and purchases. */
public final class a0 {
    /** The shared repository, made on first use */
    public static HoroscopeRepository repository;

    private static final String[] PAGE_NAMES = {"daily-today", "daily-tomorrow", "weekly", "monthly"};

    /** The page name part of the site's address for a period: 0 today, 1 tomorrow, 2 week, 3 month. */
    public static String pageName(int period) {
        // A period outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return PAGE_NAMES[period];
    }

    /**
     * The date the site prints at the start of a period's text: the day for today and tomorrow, the
     * week's Monday for the week, the month and year for the month.
     */
    public static String siteDate(int type) {
        // The week is made to start on Monday so that setting DAY_OF_WEEK to Monday stays in the
        // current week; on a Sunday it goes back six days rather than forward one.
        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        if (type == 1) {
            calendar.add(Calendar.DATE, 1);
        } else if (type == 2) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        // Any type other than 1 or 2 keeps today's day. Type 3 prints the full month name and the
        // year; the other types print an abbreviated month, the day and the year, always in
        // English.
        String pattern = type == 3 ? "MMMM yyyy" : "MMM d, yyyy";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** The device's country, from its locale. */
    public static String deviceCountry(Context context) {
        // Only the first of the configured locales is used.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * The purchase data was signed with the key whose public half is base64PublicKey (SHA1withRSA,
     * base64 signature). A key or signature that can't be read fails.
     */
    public static boolean a(String productId, String base64PublicKey, String signedData, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // A null signedData or a null key throws inside the try, so it also returns false.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
