package app.resources;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener only when the previous passed click is at least the
 * interval (in milliseconds) ago, so a quick double tap acts once.
 */
public class DebouncedClickListener implements View.OnClickListener {
    private static final long DEFAULT_INTERVAL = 700;

    private final long interval;
    private final View.OnClickListener listener;
    private long lastClickTime;
    private boolean clicked;

    public DebouncedClickListener(View.OnClickListener listener) {
        this(DEFAULT_INTERVAL, listener);
    }

    public DebouncedClickListener(long interval, View.OnClickListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < interval) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        listener.onClick(view);
    }
}
