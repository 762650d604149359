package app;

import app.resources.ErrorLogger;
import io.reactivex.functions.Consumer;

/**
 * Error handlers of streams whose failure the screen handles no further.
 */
public final class ErrorConsumers {
    /**
     * Logs the failure.
     */
    public static final Consumer<Throwable> DEFAULT = ErrorLogger::log;

    private ErrorConsumers() {
    }
}
