package com.meldalio.oneapp.core.widgets.snackbar;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short message at the bottom of the screen the given view belongs to. Durations are the
 * Snackbar ones (-1 short, 0 long, -2 until dismissed) or milliseconds.
 */
public class AppSnackbar {

    private final Snackbar snackbar;

    public AppSnackbar(View view, CharSequence message) {
        this(view, message, Snackbar.LENGTH_LONG);
    }

    public AppSnackbar(View view, CharSequence message, int duration) {
        snackbar = Snackbar.make(view, message != null ? message : "", duration);
    }

    public void setDuration(int duration) {
        snackbar.setDuration(duration);
    }

    /** Adds an action button; tapping it runs the listener and closes the snackbar. */
    public void setAction(CharSequence text, OnClickListener listener) {
        snackbar.setAction(text, listener);
    }

    public void show() {
        snackbar.show();
    }
}
