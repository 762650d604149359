package app.resources

import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.WeekDay
import com.meldalio.oneapp.homegatewayinterface.data.response.Level
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDay
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType

/**
 * When a time rule is on: one period for every day, or one per chosen weekday. For a new rule the
 * periods lead on to the rule's devices (unless it was started for a device) and then its name; a
 * stored rule gets its new periods at once.
 */
class TimePeriodPresenter(
        view: TimeRuleCreateContract.TimeRuleView2,
        router: TimeRuleContracts.TimeRuleFlowRouter,
        actions: TimeRuleNameContract.Actions,
        private val languageService: LanguageService
) : BasePresenter<TimeRuleCreateContract.TimeRuleView2, TimeRuleContracts.TimeRuleFlowRouter, TimeRuleNameContract.Actions>(view, router, actions),
        TimeRuleCreateContract.TimeRulePresenter {

    /**
     * A period may run past midnight into the next day, as a bedtime from 22:00 to 06:00.
     */
    override val isMidnightCrossingAllowed: Boolean = true

    override fun onCreate() {
        super.onCreate()
        mView.setNavigationOnClickListener(android.view.View.OnClickListener { mView.dismiss() })
        val days = mView.timeRule?.days.orEmpty()
        mView.showWeekDays((1..7).map { week ->
            val day = days.firstOrNull { it.daySequence == week.toString() }
            WeekDay(week, day?.startTime, day?.endTime, day != null)
        })
        val first = days.firstOrNull()
        mView.showTimePeriods(time(first?.startTime, 20), time(first?.endTime, 22))
        setAdvancedMode(days.isEmpty() || ContactDetailsMapper.getLevel(days) == Level.BASIC)
    }

    private fun time(text: String?, defaultHour: Int): Pair<Int, Int> {
        val parts = text?.split(":")
        val hour = parts?.getOrNull(0)?.toIntOrNull()
        val minute = parts?.getOrNull(1)?.toIntOrNull()
        return if (hour == null || minute == null) Pair(defaultHour, 0) else Pair(hour, minute)
    }

    override fun setAdvancedMode(everyDay: Boolean) {
        mView.setStartEndEnabled(everyDay)
        updateSaveButton()
    }

    override fun disableSaveButton() {
        mView.saveButton.setEnabled(false)
    }

    override fun updateSaveButton() {
        mView.saveButton.setEnabled(if (mView.isEveryDay) mView.startTimeText != mView.endTimeText
                else selectedDays().isNotEmpty() && mView.isFormValid())
    }

    private fun selectedDays(): List<Int> = (0 until 7).filter { mView.isDaySelected(it) }

    /**
     * Checks the periods (a period must not start when it ends; without midnight crossing it must
     * not start after it ends) and hands the rule on.
     */
    override fun saveRule() {
        val days: List<TimeRuleDay>
        if (mView.isEveryDay) {
            if (mView.startTimeText == mView.endTimeText) {
                mView.endTimeField.setError(languageService.getString(R.string.hgw_rule_start_end_differs_error))
                return
            }
            if (!isMidnightCrossingAllowed && (mView.startHour * 60 + mView.startMinute) > (mView.endHour * 60 + mView.endMinute)) {
                mView.endTimeField.setError(languageService.getString(R.string.hgw_rule_end_after_start_error))
                return
            }
            days = (1..7).map { TimeRuleDay(it.toString(), mView.startTimeText, mView.endTimeText) }
        } else {
            val selected = selectedDays()
            if (selected.isEmpty() || !mView.isFormValid()) {
                updateSaveButton()
                return
            }
            days = selected.map { TimeRuleDay((it + 1).toString(), mView.getStartTime(it), mView.getEndTime(it)) }
        }
        val level = if (mView.isEveryDay) Level.BASIC else ContactDetailsMapper.getLevel(days)
        val rule = mView.timeRule?.copy(level = level, days = days)
                ?: TimeRuleDetailResponse(null, null, level, days, null)
        when {
            rule.id != null -> {
                mInteractor.updateTimeRule(mView.homeId, rule, UpdateType.TIME)
                mView.dismiss()
            }
            rule.devices.isNullOrEmpty() -> mRouter.openDeviceSelection(rule, mView.productId, mView.homeId, mView.extraParams)
            else -> mRouter.openNameSelection(rule, mView.productId, mView.homeId, mView.extraParams)
        }
    }
}
