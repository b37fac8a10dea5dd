/*
 * Writes app messages to the Android log under one shared tag.
 */
package app.horoscope;

import android.util.Log;

public final class AppLog {
    private static final String TAG = "Horoscope";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(Throwable error) {
        // A throwable without a message logs the word null.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
