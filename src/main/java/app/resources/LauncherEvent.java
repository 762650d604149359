package app.resources;

/**
 * A step of the start-up run, posted by LauncherStateHolder to its listeners.
 */
public final class LauncherEvent {
    public enum Type {
        /** A start-up request is running. */
        LOADING,
        /** Nothing is running and nothing waits for the user. */
        IDLE,
        /** The language picker waits for the user. */
        LANGUAGE_REQUIRED,
        /** A force-update or maintenance dialog blocks the app. */
        BLOCKED,
        /** The start-up failed and can be retried. */
        FAILED
    }

    public final Type type;
    /**
     * Set only for FAILED.
     */
    public final Throwable error;

    public LauncherEvent(Type type, Throwable error) {
        this.type = type;
        this.error = error;
    }

    public LauncherEvent(Type type) {
        this(type, null);
    }
}
