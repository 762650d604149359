package app.resources;

import android.content.Context;

/**
 * A place on screen where {@link AlertManager} shows alerts; registered while its screen is in
 * the foreground.
 */
public interface AlertDisplay {
    /** The screen's context, used for dialogs. */
    Context getContext();

    /**
     * Shows one alert, replacing the one shown. {@code actionText} and {@code action} may be
     * null; a positive duration hides the alert after that many milliseconds.
     */
    void showAlert(CharSequence message, CharSequence actionText, Runnable action, long durationMillis);

    void clearAlerts();
}
