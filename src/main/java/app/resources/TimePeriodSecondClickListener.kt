package app.resources

import android.view.View
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment

/**
 * The weekday option: one period per chosen day (TimePeriodFragment.onWeekDaysClicked).
 */
class TimePeriodSecondClickListener(private val fragment: TimePeriodFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        TimePeriodFragment.onWeekDaysClicked(fragment)
    }
}
