/*
 * Routes the static calls through a shared Log instance bound to the default tag, while forTag
 * hands out instances for other tags. The methods w and e are package-private, so code outside the
 * package can call only d and info on its own instances. Patterns are expanded by Logger.format
 * and throwables summarised by Logger.describe, so fallback and null handling match Logger.
 */
package app.resources;

/**
 * Tagged logger in the style of Timber. The static methods log through {@link Log#DEFAULT};
 * {@link #forTag(String)} gives a logger for another tag. Messages with arguments are
 * {@link String#format} patterns.
 */
public final class Logger3 {

    private Logger3() {
    }

    public static Log forTag(String tag) {
        return new Log(tag);
    }

    /**
     * A one-argument call resolves to this overload rather than the varargs one, so its text is
     * never treated as a pattern.
     */
    public static void log(String message) {
        Log.DEFAULT.d(message);
    }

    public static void log(String format, Object... args) {
        Log.DEFAULT.d(Logger.format(format, args));
    }

    /**
     * The throwable overloads of log write at warning level; the error family and report write at
     * error level.
     */
    public static void log(Throwable throwable) {
        Log.DEFAULT.w(throwable, Logger.describe(throwable));
    }

    public static void log(Throwable throwable, String format, Object... args) {
        Log.DEFAULT.w(throwable, Logger.format(format, args));
    }

    public static void logFormat(String format, Object... args) {
        Log.DEFAULT.d(Logger.format(format, args));
    }

    public static void debug(String message) {
        Log.DEFAULT.d(message);
    }

    public static void info(String format, Object... args) {
        Log.DEFAULT.info(Logger.format(format, args));
    }

    /**
     * Passes no throwable, so only the formatted text reaches logcat.
     */
    public static void warn(String format, Object... args) {
        Log.DEFAULT.w(null, Logger.format(format, args));
    }

    public static void error(Throwable throwable) {
        Log.DEFAULT.e(throwable, Logger.describe(throwable));
    }

    public static void error(Throwable throwable, String format, Object... args) {
        Log.DEFAULT.e(throwable, Logger.format(format, args));
    }

    public static void logError(Throwable throwable) {
        Log.DEFAULT.e(throwable, Logger.describe(throwable));
    }

    public static void logException(Throwable throwable) {
        Log.DEFAULT.e(throwable, Logger.describe(throwable));
    }

    public static void logThrowable(Throwable throwable) {
        Log.DEFAULT.e(throwable, Logger.describe(throwable));
    }

    /** Reports a condition the app does not handle, at error level. */
    public static void report(String message) {
        Log.DEFAULT.e(null, message);
    }

    /** A logger bound to one logcat tag. */
    public static final class Log {

        public static final Log DEFAULT = new Log("OneApp");

        private final String tag;

        Log(String tag) {
            // A null tag falls back to the default tag instead of reaching logcat.
            this.tag = tag != null ? tag : "OneApp";
        }

        public void d(String message) {
            android.util.Log.d(tag, String.valueOf(message));
        }

        public void info(String message) {
            android.util.Log.i(tag, String.valueOf(message));
        }

        void w(Throwable throwable, String message) {
            android.util.Log.w(tag, String.valueOf(message), throwable);
        }

        void e(Throwable throwable, String message) {
            android.util.Log.e(tag, String.valueOf(message), throwable);
        }
    }
}
