package app.resources;

import android.content.Intent;

/**
 * Groups a payload, callback, intent and request code. All four are final, set only in the
 * constructor, and not checked for null.
 */
public final class NotificationDispatch {
    /**
     * Payload.
     */
    public final NotificationPayload payload;

    /**
     * Callback.
     */
    public final NotificationCallbacks.Callback callback;

    /**
     * Intent.
     */
    public final Intent intent;

    /**
     * Request code.
     */
    public final int requestCode;

    /**
     * Creates an instance of NotificationDispatch.
     *
     * @param payload     Payload.
     * @param callback    Callback.
     * @param intent      Intent
     * @param requestCode Request code.
     */
    public NotificationDispatch(NotificationPayload payload, NotificationCallbacks.Callback callback,
                         Intent intent, int requestCode) {
        this.payload = payload;
        this.callback = callback;
        this.intent = intent;
        this.requestCode = requestCode;
    }
}
