/*
 * Bundles the request code, result code and returned Intent of one activity result into a single
 * immutable value.
 */
package app.resources;

import android.content.Intent;

/**
 * One onActivityResult call, published to the screen's observers.
 */
public class ActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    /**
     * Stored as given without checks, so it can be null.
     */
    public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
