/*
 * Forwards a click to the fragment's static save handler, passing the fragment given at
 * construction. It keeps no state.
 */
package app.resources

import android.view.View
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment

/**
 * Save: the rule's periods are stored (TimePeriodFragment.onSaveClicked).
 */
class TimePeriodFirstClickListener(private val fragment: TimePeriodFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        TimePeriodFragment.onSaveClicked(fragment)
    }
}
