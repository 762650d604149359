package app.resources

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to the listener it wraps, but not a second click that follows within half a
 * second (a double tap), so that one tap does one thing.
 */
class WrappedClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500L) {
            return
        }
        lastClick = now
        listener.onClick(view)
    }
}
