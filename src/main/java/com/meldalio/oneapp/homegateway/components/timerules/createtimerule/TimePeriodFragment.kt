/*
 * A bottom-sheet form for the time period of a time rule, acting as the view half of a presenter
 * pair. It reads the rule, home id, product id and extra parameters from its fragment arguments,
 * and exposes its start and end pickers and its per-day rows to the presenter. The presenter
 * drives showTimePeriods, showWeekDays, setStartEndEnabled and the loading calls, and the
 * companion functions forward save and mode choices back to it. The every-day flag is held locally
 * and changed only by setStartEndEnabled. Per-day queries index the children of the week-days
 * container, so they depend on showWeekDays having filled it.
 */
package com.meldalio.oneapp.homegateway.components.timerules.createtimerule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppSwitch
import com.meldalio.oneapp.core.widgets.AppTimePickerView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.homegateway.components.widget.DailyTimeItemView
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.WeekDay
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import javax.inject.Inject
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.FormInput
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import shared.R
import app.resources.TimePeriodFirstClickListener
import app.resources.TimePeriodSecondClickListener
import app.resources.TimePeriodThirdClickListener
import app.resources.TimeRuleCreateContract
import shared.TimePicker

open class TimePeriodFragment : BaseMvpFragment<TimeRuleCreateContract.TimeRulePresenter>(), TimeRuleCreateContract.TimeRuleView2 {

    @BindView(R.id.every_day_container)
    lateinit var mEveryDayContainer: LinearLayout
    @BindView(R.id.save_button)
    lateinit var mSaveButton: SubmitButton
    @BindView(R.id.end_time)
    lateinit var mEndTime: AppTimePickerView
    @BindView(R.id.start_time)
    lateinit var mStartTime: AppTimePickerView
    @BindView(R.id.time_period_toolbar)
    lateinit var mToolbar: AppFullBottomSheetToolbar
    @BindView(R.id.everyday_checkbox)
    lateinit var mEverydayCheckbox: TextView
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: AppProgressBar
    @BindView(R.id.main_container)
    lateinit var mMainContainer: LinearLayout
    @BindView(R.id.day_by_day_checkbox)
    lateinit var mDayBydayCheckbox: TextView
    @BindView(R.id.error_text_time)
    lateinit var mErrorTextTime: TextView
    @BindView(R.id.week_days_container)
    lateinit var mWeekDaysContainer: LinearLayout

    /**
     * Records which mode setStartEndEnabled last chose; it stays false until that is called, so
     * isEveryDay reports day-by-day by default.
     */
    private var everyDaySelected = false
    @Inject
    lateinit var mBuilder: IHomeGatewayBuilder

    /**
     * A rule counts as new when there is no rule argument or the rule has no id yet.
     */
    override val isNewTimeRule: Boolean
        get() = timeRule == null || timeRule!!.id == null

    /**
     * True only when the rule argument has a name but no id, so in that case isNewTimeRule is true
     * as well.
     */
    override val isEditMode: Boolean
        get() = timeRule != null && timeRule!!.name != null && timeRule!!.id == null
    /**
     * These argument getters assume the fragment was given an arguments bundle; without one the !!
     * throws.
     */
    override val homeId: String?
        get() = arguments!!.getString("BaseRuleContract.Extras.HomeId")
    /**
     * A missing key yields null, but a stored value of another type makes the cast throw.
     */
    override val extraParams: HashMap<String, String>?
        get() = arguments!!.getSerializable("BaseRuleContract.ServiceCategory") as HashMap<String, String>?
    override val productId: String?
        get() = arguments!!.getString("BaseRuleContract.ProductId")

    override val isEveryDay: Boolean
        get() = everyDaySelected


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.time_period_layout, container, false)
    }

    /**
     * Injection runs in two steps: the home gateway component first fills mBuilder, and mBuilder,
     * cast to HgwComponent, then injects the rest, so swapping the lines would touch an unset
     * lateinit.
     */
    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        (mBuilder as HgwComponent).inject(this)
    }

    /**
     * day is a child index in the week-days container, in the order of the list given to
     * showWeekDays, not a calendar number; an index out of range returns null from getChildAt and
     * the cast throws.
     */
    override fun isDaySelected(day: Int): Boolean {
        val dayItem = mWeekDaysContainer!!.getChildAt(day) as DailyTimeItemView
        val daySwitch = dayItem.findChildView(R.id.activate_switch) as AppSwitch
        return daySwitch.isChecked
    }

    /**
     * Returns the text of the row's start picker; getEndTime does the same for the end picker.
     */
    override fun getStartTime(day: Int): String {
        val dayItem = mWeekDaysContainer!!.getChildAt(day) as DailyTimeItemView
        val start = dayItem.findChildView(R.id.timepicker_start_time) as AppTimePickerView
        return start.value
    }

    override fun getEndTime(day: Int): String {
        val dayItem = mWeekDaysContainer!!.getChildAt(day) as DailyTimeItemView
        val start = dayItem.findChildView(R.id.timepicker_end_time) as AppTimePickerView
        return start.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (timeRule != null) {
            timeRule!!.id
        }

        // The save button's label comes from the language service and not from the layout.
        mSaveButton.text = mLanguageService.getText(R.string.saveButtonText)
        mSaveButton.setOnClickListener(TimePeriodFirstClickListener(this))
        mEverydayCheckbox.setOnClickListener(TimePeriodThirdClickListener(this))
        mDayBydayCheckbox.setOnClickListener(TimePeriodSecondClickListener(this))

        // Pairing is set in both directions, so each picker is linked to the other.
        mEndTime.pairWith(mStartTime)
        mStartTime.pairWith(mEndTime)
    }

    /**
     * The Pair parts are nullable, so a null hour or minute throws here; for example, (8, 30) and
     * (17, 0) set the pickers to 8:30 and 17:00.
     */
    override fun showTimePeriods(startTime: Pair<Int, Int>, endTime: Pair<Int, Int>) {
        mStartTime.setTime(startTime.first!!, startTime.second!!)
        mEndTime.setTime(endTime.first!!, endTime.second!!)
    }


    // A checked day is invalid if start equals end, or if start lies after end
    // while the day may not run past midnight.
    override fun isFormValid(): Boolean {
        // Only checked days are tested, so unchecked days or an empty container leave the form
        // valid.
        for (dayNum in 0 until mWeekDaysContainer.childCount) {
            val dayItem = mWeekDaysContainer.getChildAt(dayNum) as DailyTimeItemView
            val daySwitch = dayItem.findChildView(R.id.activate_switch) as AppSwitch

            if (daySwitch.isChecked) {
                val startSelected = (dayItem.findChildView(R.id.timepicker_start_time) as AppTimePickerView).value
                val endSelected = (dayItem.findChildView(R.id.timepicker_end_time) as AppTimePickerView).value

                var valid = true
                // Equal picker texts fail whatever the midnight setting is.
                if (startSelected.equals(endSelected)) {
                    valid = false
                } else if (!dayItem.isEnableTimeRuleBeyondMidnight && ((dayItem.findChildView(R.id.timepicker_start_time) as AppTimePickerView).hour > (dayItem.findChildView(R.id.timepicker_end_time) as AppTimePickerView).hour ||
                        (dayItem.findChildView(R.id.timepicker_end_time) as AppTimePickerView).hour == (dayItem.findChildView(R.id.timepicker_start_time) as AppTimePickerView).hour && (dayItem.findChildView(R.id.timepicker_start_time) as AppTimePickerView).minute > (dayItem.findChildView(R.id.timepicker_end_time) as AppTimePickerView).minute)) {
                    // Example: start 22:30 and end 06:00 on a row without midnight crossing fails
                    // because hour 22 > 6, while with crossing allowed it passes; start 10:45 and
                    // end 10:15 fails on the minute check.
                    valid = false
                }
                // The first invalid checked day ends the scan, and later days are not examined.
                if (!valid) return false
            }
        }
        return true
    }

    /**
     * enabled selects every-day mode: the single start/end container shows and the per-day list
     * hides, or the reverse, and the selected drawable moves to the chosen tab while the other tab
     * loses its background.
     */
    override fun setStartEndEnabled(enabled: Boolean) {
        mEveryDayContainer.visibility = if (enabled) View.VISIBLE else View.GONE
        mWeekDaysContainer.visibility = if (!enabled) View.VISIBLE else View.GONE
        everyDaySelected = enabled

        if (enabled) {
            mDayBydayCheckbox.background = null
            mEverydayCheckbox.setBackgroundResource(R.drawable.checkbox_selected)
        } else {
            mEverydayCheckbox.background = null
            mDayBydayCheckbox.setBackgroundResource(R.drawable.checkbox_selected)

        }
    }

    /**
     * Rows are rebuilt from scratch, so child index i matches weekDays[i]; each row gets the
     * presenter's midnight-crossing setting when it is built.
     */
    override fun showWeekDays(weekDays: List<WeekDay>) {
        mWeekDaysContainer.removeAllViews()
        for (weekDay in weekDays) {
            val timeItemView = DailyTimeItemView(viewContext, weekDay, mPresenter.isMidnightCrossingAllowed)
            timeItemView.setPresenter(mPresenter!!)
            mWeekDaysContainer.addView(timeItemView)
        }
    }

    /**
     * These expose the single every-day pickers and the save button to the presenter through its
     * interface types.
     */
    override val saveButton: FormInput
        get() = mSaveButton
    override val endTimeField: TimePicker
        get() = mEndTime
    override val startTimeField: TimePicker
        get() = mStartTime

    override val startTimeText: String
        get() = mStartTime.value
    override val startHour: Int
        get() = mStartTime.hour
    override val endHour: Int
        get() = mEndTime.hour

    override val startMinute: Int
        get() = mStartTime.minute
    override val endMinute: Int
        get() = mEndTime.minute

    override val endTimeText: String
        get() = mEndTime.value

    override fun dismiss() {
        mFragmentCallback.dismissBottomSheet()
    }

    /**
     * rule and timeRule read the same argument key, so they return the same object.
     */
    override val rule: TimeRuleDetailResponse?
        get() = arguments!!.getSerializable("BaseRuleContract.Extras.Rule") as TimeRuleDetailResponse?


    override val timeRule: TimeRuleDetailResponse?
        get() = arguments!!.getSerializable("BaseRuleContract.Extras.Rule") as TimeRuleDetailResponse?

    override fun showLoading() {
        // Loading swaps the progress bar in for the main content, and hideLoading reverses the
        // swap.
        mProgressBar.visibility = View.VISIBLE
        mMainContainer.visibility = View.GONE
    }

    override fun hideLoading() {
        mProgressBar.visibility = View.GONE
        mMainContainer.visibility = View.VISIBLE
    }

    override fun setNavigationOnClickListener(clickListener: View.OnClickListener) {
        mToolbar.setNavigationOnClickListener(clickListener)
    }

    companion object {

        @JvmStatic
        fun onSaveClicked(fragment: TimePeriodFragment) {
            fragment.mPresenter.saveRule()
        }

        @JvmStatic
        fun onEveryDayClicked(fragment: TimePeriodFragment) {
            // Every-day mode maps to setAdvancedMode(true), and day-by-day mode below maps to
            // false.
            fragment.mPresenter.setAdvancedMode(true)
        }

        @JvmStatic
        fun onWeekDaysClicked(fragment: TimePeriodFragment) {
            fragment.mPresenter.setAdvancedMode(false)
        }
    }
}
