package app.resources

import android.view.View
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.TimePeriodFragment

/**
 * The every-day option: one period for every day (TimePeriodFragment.onEveryDayClicked).
 */
class TimePeriodThirdClickListener(private val fragment: TimePeriodFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        TimePeriodFragment.onEveryDayClicked(fragment)
    }
}
