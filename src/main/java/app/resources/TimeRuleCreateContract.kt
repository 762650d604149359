package app.resources

import android.view.View
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.WeekDay
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import shared.TimePicker
import java.util.HashMap

/**
 * When a time rule is on: one period for every day, or one per chosen weekday.
 */
interface TimeRuleCreateContract {

    interface TimeRulePresenter : MvpPresenter {
        /**
         * Whether a period may end on the next day (start later than end, as 22:00 to 06:00).
         */
        val isMidnightCrossingAllowed: Boolean

        fun saveRule()

        /**
         * True shows the one period for every day, false the weekday rows.
         */
        fun setAdvancedMode(everyDay: Boolean)

        fun disableSaveButton()

        fun updateSaveButton()
    }

    interface TimeRuleView2 : BaseView2<TimeRulePresenter> {
        val isNewTimeRule: Boolean

        val isEditMode: Boolean

        val homeId: String?

        val extraParams: HashMap<String, String>?

        val productId: String?

        val isEveryDay: Boolean

        /**
         * The weekday rows, by their place in the list given to showWeekDays.
         */
        fun isDaySelected(day: Int): Boolean

        fun getStartTime(day: Int): String

        fun getEndTime(day: Int): String

        fun showTimePeriods(startTime: Pair<Int, Int>, endTime: Pair<Int, Int>)

        fun isFormValid(): Boolean

        fun setStartEndEnabled(enabled: Boolean)

        fun showWeekDays(weekDays: List<WeekDay>)

        val saveButton: FormInput

        val endTimeField: TimePicker

        val startTimeField: TimePicker

        val startTimeText: String

        val startHour: Int

        val endHour: Int

        val startMinute: Int

        val endMinute: Int

        val endTimeText: String

        fun dismiss()

        val rule: TimeRuleDetailResponse?

        val timeRule: TimeRuleDetailResponse?

        fun showLoading()

        fun hideLoading()

        fun setNavigationOnClickListener(clickListener: View.OnClickListener)
    }
}
