/*
 * Shows alerts in a container that must be a ViewGroup, since it is cast to one: each alert
 * removes the previous views and adds a new TextView.
 */
package app.resources

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Shows the alerts of the AlertManager as a line of text in the screen's alert container. */
class AlertDialogHelper(private val container: View) : AlertDisplay {
    override fun getContext(): Context = container.context

    override fun showAlert(message: CharSequence?, actionText: CharSequence?, action: Runnable?, durationMillis: Long) {
        clearAlerts()
        val text = TextView(container.context)
        // With action text, it follows after a space, so "Saved" and "Undo" give "Saved Undo"; a
        // null message then counts as empty.
        text.text = if (actionText != null) TextUtils.concat(message ?: "", " ", actionText) else message
        if (action != null) {
            text.setOnClickListener { action.run() }
        }
        (container as ViewGroup).addView(text)
        container.visibility = View.VISIBLE
        // Removal is scheduled only for a positive duration; 0 or less keeps the text until the
        // next alert or clearAlerts.
        if (durationMillis > 0) {
            container.postDelayed({ (container as ViewGroup).removeView(text) }, durationMillis)
        }
    }

    override fun clearAlerts() {
        (container as ViewGroup).removeAllViews()
    }
}
