/*
 * Lists one home's time rules for one device, marks the rules that already hold the device, and
 * offers three built-in suggestions. onCreate loads once, then reloads whenever the home's
 * time-rule status stream settles. load fills the view, or clears it on error. Picking a
 * suggestion, or none, opens a bottom sheet with a rule that already holds the device. Saving adds
 * the device to the rule and sends it through the interactor as a device-list update.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleItem
import com.meldalio.oneapp.homegatewayinterface.data.response.Level
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDay
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The time rules to apply to one device: the home's stored rules (a tap on one that is not on the
 * device yet puts the device on it) and the suggested rules, from which, or from nothing, a new
 * rule for the device is made.
 */
class ApplyTimeRulePresenter(
        view: TimeRuleContracts.ApplyTimeRuleView,
        router: TimeRuleContracts.TimeRuleFlowRouter,
        actions: TimeRuleNameContract.Actions,
        private val dataManager: CapabilityMapper,
        private val stream: HomeGatewayStreamImpl,
        private val displayManager: IHgwDashboardDisplayManager,
        private val languageService: LanguageService
) : BasePresenter<TimeRuleContracts.ApplyTimeRuleView, TimeRuleContracts.TimeRuleFlowRouter, TimeRuleNameContract.Actions>(view, router, actions),
        TimeRuleContracts.TimeRuleInteractor {

    override fun onCreate() {
        super.onCreate()
        // A null stream leaves only the single load below. skip(1) ignores the stream's first
        // emission.
        stream.updateTimeRuleStatus(mView.getHomeId())?.let { changes ->
            mCompositeDisposable.add(changes.skip(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { data ->
                        if (data.status != StreamData.Status.LOADING && data.status != StreamData.Status.PENDING) {
                            // A LOADING or PENDING status means the change is still running, so
                            // the list is read again only once the status is something else.
                            load()
                        }
                    })
        }
        // The first load runs whether or not a status stream exists.
        load()
    }

    private fun load() {
        mView.showLoading()
        mView.setProgressVisible(false)
        // A rule is marked as on the device when its devices list contains this id. A rule with no
        // devices list is never marked, and its device count is 0.
        val deviceId = mView.getDevice().id
        // Results are observed on the main thread because both handlers update the view.
        mCompositeDisposable.add(dataManager.getTimeRules(mView.getHomeId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ answer ->
                    val items = answer.rules.orEmpty().map { rule ->
                        TimeRuleItem(TimeRuleItem.ViewModel(rule,
                                ContactDetailsMapper.mapDescription(languageService, rule, rule.devices?.size ?: 0),
                                rule.devices?.contains(deviceId) == true))
                    }
                    mView.hideLoading()
                    mView.setContentVisible(false)
                    // Clearing first makes a reload replace the list instead of adding to it.
                    mView.clearItems()
                    mView.showItems(items)
                    // The first flag comes from the display manager for this home. The second is
                    // false when the home has no rules, e.g. an empty rules answer gives (x,
                    // false).
                    mView.setFormState(displayManager.canRuleBeAssignedToDevice(mView.getHomeId()), items.isNotEmpty())
                    // The suggestions are shown on every successful load, whatever rules the home
                    // has.
                    mView.showSuggestedRules(suggestedRules())
                }, { error ->
                    ErrorLogger.log(error)
                    mView.hideLoading()
                    mView.clearItems()
                    // On failure both form flags are off, the list stays empty and no suggestions
                    // are shown.
                    mView.setFormState(false, false)
                }))
    }

    /**
     * A new rule for the device: a copy of the suggestion, or an empty one.
     */
    override fun onTimeRuleDetailLoaded(timeRule: TimeRuleDetailResponse?) {
        // The device id replaces any devices of the suggestion. With no suggestion, a rule whose
        // other four fields are null is built. listOfNotNull gives an empty list when the device
        // has no id.
        val rule = timeRule?.copy(devices = listOfNotNull(mView.getDevice().id))
                ?: TimeRuleDetailResponse(null, null, null, null, listOfNotNull(mView.getDevice().id))
        mRouter.openBottomSheet(rule, mView.getSessionId(), mView.getHomeId(), mView.getExtraParams())
    }

    override fun onTimeRuleSaved(timeRule: TimeRuleDetailResponse) {
        // Without a device id nothing is sent and the progress does not appear.
        val deviceId = mView.getDevice().id ?: return
        // Progress and content stay visible until load() sets both to false again.
        mView.setProgressVisible(true)
        mView.setContentVisible(true)
        // The device is appended to the rule's existing devices, with null treated as empty, e.g.
        // [a, b] becomes [a, b, d].
        mInteractor.updateTimeRule(mView.getHomeId(), timeRule.copy(devices = timeRule.devices.orEmpty() + deviceId), UpdateType.DEVICES)
    }

    /**
     * The rules the app suggests: bedtime every day, school time on weekdays, dinner time every day.
     */
    private fun suggestedRules(): List<SuggestedTimeRule> = listOf(
            SuggestedTimeRule(languageService.getString(R.string.hgw_rule_suggestion_bedtime), Level.BASIC, everyDay("21:00", "07:00")),
            SuggestedTimeRule(languageService.getString(R.string.hgw_rule_suggestion_school), Level.WEEKDAYS,
                    (1..5).map { TimeRuleDay(it.toString(), "08:00", "14:00") }),
            SuggestedTimeRule(languageService.getString(R.string.hgw_rule_suggestion_dinner), Level.BASIC, everyDay("19:00", "20:00")))

    /**
     * Days are numbered 1 to 7 as strings, all sharing one start and end. Bedtime's 21:00 to 07:00
     * span crosses midnight.
     */
    private fun everyDay(start: String, end: String) = (1..7).map { TimeRuleDay(it.toString(), start, end) }
}
