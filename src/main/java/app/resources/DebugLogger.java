package app.resources;

import android.util.Log;

/**
 * Diagnostic logger of the screen base classes; writes to logcat under the tag "Debug".
 */
public final class DebugLogger {

    private static final String TAG = "Debug";

    private DebugLogger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, Logger.describe(throwable), throwable);
    }
}
