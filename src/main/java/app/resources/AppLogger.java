package app.resources;

import android.util.Log;

/**
 * Logger of the network layer; writes to logcat under the tag "Api".
 */
public final class AppLogger {

    private static final String TAG = "Api";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, Logger.describe(throwable), throwable);
    }
}
