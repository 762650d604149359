/*
 * Static logging to logcat under its own fixed tag, with pairs of names writing at the same level:
 * info and logInfo, warn and logWarning, error and logException. Messages go through
 * String.valueOf, so null text prints as null.
 */
package app.resources;

import android.util.Log;

/**
 * Logger of the push and in-app messaging code; writes to logcat under the tag "MoEngage".
 */
public final class Logger2 {

    private static final String TAG = "MoEngage";

    private Logger2() {
    }

    public static void verbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    /**
     * Both log overloads write at debug level, unlike Logger.log, which writes at info.
     */
    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message, Throwable throwable) {
        Log.d(TAG, String.valueOf(message), throwable);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
