package app.resources;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the last one passed on is at least the interval ago.
 */
public class ThrottledClickListener implements View.OnClickListener {
    private final long interval;
    private final View.OnClickListener listener;
    private long last;

    public ThrottledClickListener(long interval, View.OnClickListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (last == 0 || now - last >= interval) {
            last = now;
            listener.onClick(view);
        }
    }
}
