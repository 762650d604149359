/*
 * Static methods that write app log lines to logcat under one fixed tag, differing only in level
 * and name; several names share a level, for example v, d, debug and logDebug. Each message goes
 * through String.valueOf, so null text is logged as the word null. The package-private describe
 * and format helpers turn a throwable or a pattern with arguments into one line, and Logger3
 * reuses both.
 */
package app.resources;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's general logger. Every method writes to logcat under the tag "App"; the format methods
 * take {@link String#format} patterns.
 */
public final class Logger {

    private static final String TAG = "App";

    private Logger() {
    }

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void w(String message, Throwable throwable) {
        Log.w(TAG, String.valueOf(message), throwable);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, describe(throwable), throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    /**
     * Plain log(String) writes at info level, while log(Throwable) and log(String, Throwable)
     * write at warning level.
     */
    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, describe(throwable), throwable);
    }

    public static void log(String message, Throwable throwable) {
        Log.w(TAG, String.valueOf(message), throwable);
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, describe(throwable), throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    /**
     * Builds a one-line summary from the simple class name and the message: an IOException with
     * message timeout gives IOException: timeout, one without a message gives IOException, and a
     * null throwable gives null.
     */
    static String describe(Throwable throwable) {
        if (throwable == null) {
            return "null";
        }
        String message = throwable.getMessage();
        return message != null ? throwable.getClass().getSimpleName() + ": " + message
                : throwable.getClass().getSimpleName();
    }

    /** A pattern that does not fit its arguments is logged as it stands, followed by them. */
    static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        // Without arguments the pattern is returned untouched, so a literal percent sign in plain
        // text is not read as a format specifier.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.ROOT keeps numbers independent of the device locale, so %.1f with 1.5 gives
            // 1.5 rather than a comma decimal.
            return String.format(Locale.ROOT, format, args);
        } catch (IllegalFormatException e) {
            // Fallback example: pattern %d items with argument x fails, and the logged line
            // becomes %d items x.
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
