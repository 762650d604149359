/*
 * Drives a screen that edits one schedule rule of a service: a set of weekdays plus a start and an
 * end time. onCreate loads the rule the view holds, or defaults when there is none, builds the
 * weekday list and wires a form validator. Each true validity emission runs ResponseMapper, which
 * calls buildResponse and passes the result to the interactor to save. The weekday list is shared
 * state: the day setters change its items in place, and SelectedDaysValidator counts them. Times
 * are read back as text from the view's getPhoneNumber and getTitle, used as start and end.
 */
package app.resources

import android.view.ViewParent
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay
import com.meldalio.oneapp.serviceinterface.data.entities.service.DayPeriod
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class BusinessCallDetailPresenter2 constructor(view: BusinessCallContract.BusinessCallFragmentView, interactor: BusinessCallContract.BusinessCallPresenter, marker: BusinessCallContract.BusinessCallMarker, private val languageService: LanguageService) : BasePresenter<BusinessCallContract.BusinessCallFragmentView, BusinessCallContract.BusinessCallMarker?, BusinessCallContract.BusinessCallPresenter?>(view, marker, interactor), BusinessCallContract.BusinessCallView {

    /**
     * Stays false until the first onResume that finds an existing rule, so that step runs only
     * once.
     */
    private var initialized: Boolean = false
    /**
     * Filled in onCreate with one entry per Weekday value; reading it earlier throws, so the day
     * setters and SelectedDaysValidator need onCreate to have run first.
     */
    lateinit var weekdays: List<WeekDay>
    /**
     * Captured by setSaveEnabled(true) so that setSaveEnabled(false) can bring it back; null until
     * then, as is endTime.
     */
    private var startTime: Pair<Int, Int>? = null
    private var endTime: Pair<Int, Int>? = null

    override fun onCreate() {
        super.onCreate()

        // With no rule the range runs from the current hour and minute to 23:59, e.g. opening at
        // 14:05 gives 14:05 to 23:59.
        if (mView!!.serviceStateRule == null) {
            mView!!.setTimeRange(Pair(DateTime.now().hourOfDay, DateTime.now().minuteOfHour), Pair(23, 59))
        } else {
            mView!!.setTimeRange(
                    TimeUtils.parseTime(mView!!.serviceStateRule?.dayPeriod?.startTime), TimeUtils.parseTime(mView!!.serviceStateRule?.dayPeriod?.endTime)
            )
        }

        val selectedDays = mView!!.serviceStateRule?.days

        val week = ArrayList<WeekDay>()
        for (d in Weekday.values()) {
            // A day is selected when TimeUtils finds it in the rule's days; with no rule the list
            // passed is null.
            val selected = TimeUtils.isDaySelected(d, selectedDays)
            week.add(WeekDay(d, selected))
        }
        weekdays = week

        mView!!.setWeekDays(weekdays)

        // The ruleSet getter builds a new RuleSet on each read, so each adapter gets its own
        // rules; the days rule fails when no day is selected.
        mForm = FormValidator.create()
                .add(mView!!.adapter.addRules(ruleSet))
                .add(mView!!.scheduleAdapter.addRules(ruleSet))
                .add(SelectedDaysValidator(this, NonZeroPredicate(), languageService.t(Strings.Keys.error_day_selection)))
                .bindSubmitButton(mView!!.getDialogHost())

        mForm.addValidityListener(object : FormValidator.ValidityListener {
            override fun onChanged(valid: Boolean?) {
                // Both adapters are checked without showing errors; only when both pass are they
                // reset, and for an existing rule the save button is then disabled.
                if ((mView!!.scheduleAdapter.validate(false) && mView!!.adapter.validate(false))) {

                    mView!!.scheduleAdapter.reset()
                    mView!!.adapter.reset()

                    if (mView!!.serviceStateRule != null) {
                        mView!!.getSaveButton().isEnabled = false
                    }
                }
            }
        })

        // Only true emissions pass the filter, and each one builds and saves the response through
        // ResponseMapper; false ones save nothing.
        mForm.observeValidity()!!
                .filter(TruthPredicate)
                .map(ResponseMapper(this))
                .subscribe()
    }

    override fun onResume() {
        super.onResume()

        // For an existing rule the dialog host gets setEnabled(false) because initialized is still
        // false on that call; the flag is set only afterwards.
        if (mView!!.serviceStateRule != null && !initialized) {
            mView!!.getDialogHost().setEnabled(initialized)
            mView!!.getSaveButton().isEnabled = true
            initialized = true

        }
    }

    override fun setSaveEnabled(enabled: Boolean) {

        mView!!.setSaveEnabled(enabled)

        if (enabled) {
            //get current start time and end time
            startTime = Pair(mView!!.getPhoneNumber().split(":")[0].toInt(), mView!!.getPhoneNumber().split(":")[1].toInt())
            endTime = Pair(mView!!.getTitle().split(":")[0].toInt(), mView!!.getTitle().split(":")[1].toInt())

        }

        //set startTime
        val startTimePair = if (enabled) {
            Pair(0, 0)
        } else {
            startTime ?: Pair(DateTime.now().hourOfDay, DateTime.now().minuteOfHour)
        }

        //set endTime
        val endTimePair = if (enabled) {
            Pair(23, 59)
        } else {
            endTime ?: Pair(23, 59)
        }

        mView!!.showTimeRange(startTimePair, endTimePair)
    }

    override fun setAllDaysSelected(selected: Boolean) {
        if (selected) {
            for (weekday in weekdays) {
                weekday.selected = true
            }
        } else {
            // only today stays selected
            val today = DateTime.now().dayOfWeek().get() - 1
            for (weekday in weekdays) {
                weekday.selected = today == weekday.week.ordinal
            }
        }

        mView!!.setWeekDays(weekdays)
        mForm?.revalidate()
    }

    override fun setDayEnabled(day: WeekDay, enabled: Boolean) {
        weekdays.forEach({
            if (it.week == day.week) {
                it.selected = enabled
                // This return only ends the lambda for the matching item; the loop still visits
                // the rest, and the week comparison leaves those unchanged.
                return@forEach
            }
        })

        // The view is refreshed only when hasSelectedDays is true, but the form is revalidated in
        // either case.
        if (hasSelectedDays(weekdays)) {
            mView!!.setWeekDays(weekdays)
        }
        mForm?.revalidate()
    }

    override fun setDetail(response: ManageBusinessCallDetailResponse?) {
        mForm?.finish()
        mView!!.showDetail(response)
    }

    override fun refreshDetail() {

        val serviceStateRule = mView!!.serviceStateRule
        // Without a rule there is nothing stored to change, so only the view's errors are cleared.
        if (serviceStateRule == null) {
            mView!!.clearErrors()
            return
        }

        val response = mView!!.vasService

        // When the view has a service, the rule with the same id is set to inactive in place on
        // it, and that service is then passed to the interactor to load; without a service nothing
        // happens.
        response?.let { response ->

            response.serviceStateRules?.let { ss ->
                val receivedResponse = ss.find { it?.id.equals(serviceStateRule.id) }

                receivedResponse?.let { it ->
                    it.state = "inactive"
                }
            }

            mInteractor!!.loadBusinessCallDetail(ManageBusinessCallDetailResponse(ArrayList(), listOf(response)))
        }


    }

    /**
     * Returns true only when every day is selected: a single unselected day gives false, as does
     * null, while an empty list gives true.
     */
    override fun hasSelectedDays(weekdays: List<WeekDay>?): Boolean {
        if (weekdays == null) {
            return false
        }

        for (weekday in weekdays) {
            if (!weekday.selected) {
                return false
            }
        }

        return true
    }

    /**
     * Passes null and any non-zero Int; only 0 fails, so a selected-day count of 0 is rejected. A
     * value that is not an Int throws at the cast.
     */
    class NonZeroPredicate : Filter {
        override fun matches(t: Any?): Boolean {
            val value = t as Int?
            return (value == null || value != 0)
        }
    }

    private val ruleSet: RuleSet
        get() {
            // Text must be non-empty; the time check passes outright when isValid is true, and
            // otherwise asks TimeUtils whether getPhoneNumber to getTitle is a valid range.
            return RuleSet.of(StringRules.NOT_EMPTY)
                    .add(object : StringPredicate() {
                        override fun test(value: String?): Boolean {
                            return if (mView!!.isValid()) true else TimeUtils.isValidTimeRange(mView!!.getPhoneNumber(), mView!!.getTitle())
                        }
                    }, languageService.t(Strings.Keys.error_invalid_time_selection))
        }

    //create Manage Service Detail response
    private fun buildResponse(): ManageBusinessCallDetailResponse? {

        // Edits the view's service object in place and wraps it in a new response; returns null
        // when the view has no service.
        val response = mView!!.vasService

        response?.let {

            val serviceStateRule = mView!!.serviceStateRule

            // With no rule yet, a new active rule is appended, and the list is created when it is
            // null.
            if (serviceStateRule == null) {
                val serviceStateRule = ServiceStateRule()
                serviceStateRule.state = "active"

                // isValid means the whole day; otherwise seconds are appended, e.g. "08:30"
                // becomes "08:30:00".
                val start = if (mView!!.isValid()) "00:00" else mView!!.getPhoneNumber() + ":00"
                val end = if (mView!!.isValid()) "23:59" else mView!!.getTitle() + ":00"
                serviceStateRule.dayPeriod = DayPeriod(start, end)

                // Day strings follow the order of the weekdays list, not the order in which they
                // were picked.
                val selectedDays = weekdays.filter { it.selected }.map { it.week.str }

                serviceStateRule.days = selectedDays

                if (response.serviceStateRules != null) {
                    response.serviceStateRules?.add(serviceStateRule)
                } else {
                    response.serviceStateRules = mutableListOf(serviceStateRule)
                }
            } else {
                //look for serviceStateRule list with rule id
                response.serviceStateRules?.let {
                    // An existing rule is found by id and updated the same way; if no rule has
                    // that id nothing changes, but the service is still returned.
                    val receivedResponse = it.find { it?.id.equals(serviceStateRule.id) }
                    receivedResponse?.let { response ->
                        response.state = "active"

                        val start = if (mView!!.isValid()) "00:00" else mView!!.getPhoneNumber() + ":00"
                        val end = if (mView!!.isValid()) "23:59" else mView!!.getTitle() + ":00"
                        response.dayPeriod = DayPeriod(start, end)

                        val selectedDays = weekdays.filter { it.selected }.map { it.week.str }

                        response.days = selectedDays
                    }
                }

            }

            return ManageBusinessCallDetailResponse(ArrayList(), listOf(it))
        }

        return null

    }

    /**
     * Lets only true values of the validity stream through to ResponseMapper.
     */
    private object TruthPredicate : Predicate<Boolean> {
        override fun test(value: Boolean): Boolean {
            return value
        }
    }

    /**
     * Builds a new stream on each read from the view's context, using the IO scheduler.
     */
    override val detailStream: ConsentStream<ManageBusinessCallDetailResponse> get() {
        return DetailsViewFactory.create<ManageBusinessCallDetailResponse>(
                (mView!! as BusinessCallContract.BusinessCallFragmentView).getViewContext(), null, Schedulers.io(), Action("Action.CloseHost"), true
        ) as ConsentStream<ManageBusinessCallDetailResponse>
    }

    override fun displayDetail(response: ManageBusinessCallDetailResponse) {
        // Same steps as setDetail, for a response that cannot be null.
        if (mForm != null) mForm!!.finish()
        mView!!.showDetail(response)
    }

    override val serviceId: String get() {
        // Read from the view's getDescription on each access.
        return mView!!.getDescription()
    }

    private class ResponseMapper constructor(private val presenter: BusinessCallDetailPresenter2) : Function<Boolean, Unit?> {

        override fun apply(t: Boolean): Unit? {
            // The interactor's save is called only when buildResponse returns a response, that is,
            // when the view has a service.
            val response = presenter.buildResponse()
            if (response != null) {
                // Unit is returned whether or not there was a service to save.
                presenter.mInteractor!!.saveBusinessCallDetail(response)
                return Unit
            }
            return Unit
        }
    }

    /**
     * Checks the day choice: its value is the number of selected days in the presenter's weekdays,
     * tested by the given NonZeroPredicate.
     */
    class SelectedDaysValidator constructor(private val presenter: BusinessCallDetailPresenter2, private val filter: NonZeroPredicate, private val message: CharSequence) : ValidationRule {

        override fun getValue(): Any? {
            return selectedDaysCount
        }

        private val selectedDaysCount: Int
            get() {
                var count = 0
                for (weekday in presenter.weekdays) {
                    if (weekday.selected) {
                        count++
                    }
                }
                return count
            }

        override fun validate(displayErrors: Boolean): Boolean {
            // A passing check always clears the day error; a failing one shows the message only
            // when displayErrors is true, e.g. zero days with displayErrors false leaves the view
            // unchanged.
            var valid: Boolean = filter.matches(selectedDaysCount)

            if (valid) {
                presenter.mView!!.clearDaysError()
            } else if (displayErrors) {
                presenter.mView!!.showDaysError(message)
            }
            return valid
        }

        override fun reset() {
            presenter.mView!!.clearDaysError()
        }


        override fun getParent(): ViewParent {
            return presenter.mView!!.getDaysParent()
        }

        override fun setEnabled(enabled: Boolean) {
            presenter.mView!!.setDaysEnabled(enabled)
        }

        override fun setError(resId: CharSequence) {
            presenter.mView!!.showDaysError(resId)
        }

        /**
         * The handler is ignored.
         */
        override fun setValidatableHandler(validatableHandler: ValidatableHandler) {

        }
    }
}
