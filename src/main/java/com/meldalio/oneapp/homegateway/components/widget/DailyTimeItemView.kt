/*
 * Builds one day's row of a weekly time-rule editor. It titles the row with the localized weekday
 * name and loads the stored start and end times into two paired time pickers. It also wires
 * validation rules and listeners that ask the presenter to refresh its save button. The switch
 * shows or hides the pickers. Turning it on replaces any 00:00 picker with the current time, and
 * turning it off restores the stored times. The presenter arrives only through setPresenter after
 * construction, so callbacks fired during init reach no presenter. isEnableTimeRuleBeyondMidnight
 * decides whether an end time earlier than the start time is accepted.
 */
package com.meldalio.oneapp.homegateway.components.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.ContactDetailsMapper
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import app.resources.LanguageService
import app.resources.ResourceIds5
import app.resources.RuleSet
import app.resources.StringRules
import app.resources.TimeRuleCreateContract
import app.resources.Validatable
import app.resources.ValidatableHandler
import app.resources.ValueChangeListener
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppSwitch
import com.meldalio.oneapp.core.widgets.AppTimePickerView
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.WeekDay
import org.joda.time.DateTime

/**
 * Layout representation of calendar week day together with From To time pickers [AppTimePickerView].
 * Also part of this view is switch [AppSwitch] for active/not active day.
 *
 * @param context context used to inflate the layout.
 * @property weekDay time model representation [WeekDay] of this specific view.
 */
@SuppressLint("ViewConstructor")
internal class DailyTimeItemView(context: Context,
								 private val weekDay: WeekDay,
                                 val isEnableTimeRuleBeyondMidnight: Boolean): LinearLayout(context) {

    /**
     * Filled by the inject call at the top of init. The title and the validator messages read it,
     * so injection must stay before them.
     */
    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Null until setPresenter is called. Every listener uses a safe call, so events before that
     * point are dropped.
     */
    private var presenter: TimeRuleCreateContract.TimeRulePresenter? = null

    /**
     * Order matters here: inject first, then inflate, and only then look up child views.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)

        View.inflate(context, ResourceIds5.layout.dailyTimeItemLayout, this)

        // sets inflated text_title
        findViewById<TextView>(ResourceIds5.id.textTitle).text = ContactDetailsMapper.formatWeekDay(mLanguageService, weekDay.week).toString()

        // If either stored time is missing, both pickers start at 00:00. updateTimeInputs treats
        // 00:00 as unset and replaces it with the current time when the day is switched on.
        if (weekDay.startTime == null || weekDay.endTime == null) {
            findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setTime(0, 0)
            findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setTime(0, 0)
        } else {
            // Stored times are split on ":", so for example "07:30" becomes ["07", "30"], which
            // gives setTime(7, 30).
            val startTime = weekDay.startTime?.split(":")
            val endTime = weekDay.endTime?.split(":")

            // A non-numeric part throws on toInt and a missing minute part throws on get(1). The
            // catch swallows both, leaving the picker as it was. The start picker keeps its new
            // value if only the end time fails.
            try {
                findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setTime(startTime?.get(0)?.toInt() ?: 0, startTime?.get(1)?.toInt() ?: 0)
                findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setTime(endTime?.get(0)?.toInt() ?: 0, endTime?.get(1)?.toInt() ?: 0)
            } catch (e: Exception) {
                // malformed stored times are ignored
            }
        }

        findViewById<AppSwitch>(ResourceIds5.id.activateSwitch).preventDefaultStateChange = false
        // mapping pickers and adding validation
        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setPairedPicker(findViewById(ResourceIds5.id.timepickerEndTime))
        // Each picker gets its own RuleSet, but every rule reads both pickers, so either picker's
        // validity depends on the pair.
        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setValidator(createTimeValidator())
        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setValidator(createTimeValidator())
        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setPairedPicker(findViewById(ResourceIds5.id.timepickerStartTime))

        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).validatableHandler = object: ValidatableHandler {
            override fun onRegistered(validatable: Validatable<*>) {

            }

            // Both rules compare start with end, so once one picker becomes valid the stale error
            // on the other picker is cleared too.
            override fun onValid() {
                presenter?.updateSaveButton()
                findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).error = ""
            }

            override fun onValidityChanged(validatable: Validatable<*>?, isValid: Boolean) {
            }
        }

        // Any edit to either picker lets the presenter re-evaluate whether saving is allowed.
        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setValueChangeListener(object : ValueChangeListener {
            override fun onValueChanged(value: Any?, isInitialValue: Boolean) {
                presenter?.updateSaveButton()
            }
        })
        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setValueChangeListener(object : ValueChangeListener {
            override fun onValueChanged(value: Any?, isInitialValue: Boolean) {
                presenter?.updateSaveButton()
            }
        })
        findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).validatableHandler = object: ValidatableHandler {
            override fun onRegistered(validatable: Validatable<*>) {

            }

            override fun onValid() {
                presenter?.updateSaveButton()
                findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).error = ""
            }

            override fun onValidityChanged(validatable: Validatable<*>?, isValid: Boolean) {

            }
        }

        // The listener is attached before the initial isChecked assignment. The explicit
        // updateTimeInputs call below still covers the case where that assignment triggers no
        // change event.
        findViewById<AppSwitch>(ResourceIds5.id.activateSwitch).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                updateTimeInputs(isChecked)
                presenter?.updateSaveButton()
            }
        })

        // sets if item is active
        findViewById<AppSwitch>(ResourceIds5.id.activateSwitch).isChecked = weekDay.isChecked

        //updates time inputs according to state
        updateTimeInputs(weekDay.isChecked)
    }

    /**
     * Must be called after construction for validation and switch changes to update the save
     * button.
     */
    fun setPresenter(presenter: TimeRuleCreateContract.TimeRulePresenter?) {
        this.presenter = presenter
    }

    /**
     * When checked, a picker still reading "00:00" is filled with now and the end with one hour
     * later, wrapping at midnight. At 14:20 this gives 14:20 to 15:20, and at 23:45 it gives 23:45
     * to (23+1)%24 = 00:45. A deliberately stored 00:00 is also replaced. When unchecked, the
     * pickers are reset and refilled from weekDay, discarding edits made while the day was on.
     */
    private fun updateTimeInputs(checked: Boolean) {
        if (checked) {
            // show inputs
            findViewById<LinearLayout>(ResourceIds5.id.timeInputsContainer).visibility = View.VISIBLE

            // sets current time on start
            if (findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).getTimeText() == "00:00")
                Pair(DateTime.now().hourOfDay, DateTime.now().minuteOfHour).let {

                    findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setTime(it.first, it.second)
                }

            if (findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).getTimeText() == "00:00")
                Pair((DateTime.now().hourOfDay + 1) % 24, DateTime.now().minuteOfHour).let {

                    findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setTime(it.first, it.second)
                }
        } else {
            // dismiss inputs
            findViewById<LinearLayout>(ResourceIds5.id.timeInputsContainer).visibility = View.GONE

            //reset and update time inputs
            findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).reset()
            // Reset runs before the stored times are set again, so the pickers hold only the
            // values restored below.
            findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).reset()

            // restores the saved day's times
            if (weekDay.startTime == null || weekDay.endTime == null) {
                findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setTime(0, 0)
                findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setTime(0, 0)
            } else {
                val startTime = weekDay.startTime?.split(":")
                val endTime = weekDay.endTime?.split(":")

                try {
                    findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).setTime(startTime?.get(0)?.toInt() ?: 0, startTime?.get(1)?.toInt() ?: 0)
                    findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).setTime(endTime?.get(0)?.toInt() ?: 0, endTime?.get(1)?.toInt() ?: 0)
                } catch (e: Exception) {
                    // malformed stored times are ignored
                }
            }
        }
    }

    /**
     * Builds two rules. The first requires start and end text to differ. The second applies only
     * when beyond-midnight is disabled and requires end not to be earlier than start. Together
     * they require end strictly after start in that mode.
     */
    private fun createTimeValidator(): RuleSet {
        return RuleSet
                .create(StringRules.basePredicate)
                .addRule({
                    findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).getTimeText() != findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).getTimeText()
                }, mLanguageService.getString(ResourceIds5.string.startEndDiffersError))
                .addRule({
                    var valid = true
                    //validation of start end time
                    if (!isEnableTimeRuleBeyondMidnight) {
                        // Hours are compared first and minutes only on equal hours. For example,
                        // 09:30 to 09:15 fails on minutes, and 22:00 to 02:00 fails on hours. With
                        // the flag enabled, 22:00 to 02:00 passes and only the equality rule
                        // applies.
                        if (findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).getHour() > findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).getHour()) {
                            valid = false
                        } else if (findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).getHour() == findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).getHour()) {
                            if(findViewById<AppTimePickerView>(ResourceIds5.id.timepickerStartTime).getMinute() > findViewById<AppTimePickerView>(ResourceIds5.id.timepickerEndTime).getMinute()) {
                                valid = false
                            }
                        }
                    }
                    valid
                }, mLanguageService.getString(ResourceIds5.string.endAfterStartError))
    }

    /**
     * A view of this day's row: its switch or one of its time pickers.
     */
    fun findChildView(id: Int): View = findViewById(id)
}
