package app.resources

import android.view.View
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import java.util.HashMap

/**
 * The time rules of a home gateway: the list of a home's rules, one rule's details, applying rules
 * to a device, and the steps that make a rule (its periods, its devices, its name). The steps are
 * bottom sheets that hand the rule on to each other in their arguments.
 */
class TimeRuleContracts {

    companion object {
        /**
         * The arguments of the rule's bottom sheets (see [ApplyTimeRuleView] and the rule steps).
         */
        const val ARG_PRODUCT_ID = "BaseRuleContract.ProductId"
        const val ARG_EXTRA_PARAMS = "BaseRuleContract.ServiceCategory"
        const val ARG_HOME_ID = "BaseRuleContract.Extras.HomeId"
        const val ARG_RULE = "BaseRuleContract.Extras.Rule"
        const val ARG_DEVICE = "BaseRuleContract.Device"

        /**
         * The rule a rule details screen shows.
         */
        const val EXTRA_RULE_ID = "Param.RuleId"
    }

    /**
     * Applying rules to one device: the home's rules (tapping one not yet on the device puts it on)
     * and the suggested rules, from which a new rule is made.
     */
    interface TimeRuleInteractor : MvpPresenter {
        /**
         * Starts a new rule for the device: from a suggestion, or from nothing (null).
         */
        fun onTimeRuleDetailLoaded(timeRule: TimeRuleDetailResponse?)

        /**
         * Puts a stored rule on the device.
         */
        fun onTimeRuleSaved(timeRule: TimeRuleDetailResponse)
    }

    interface ApplyTimeRuleView : TimeRuleContracts2.TimeRuleView2<TimeRuleInteractor> {
        fun setToolbarNavigationListener(listener: View.OnClickListener)

        fun clearItems()

        fun setFormState(sectionVisible: Boolean, hasItems: Boolean)

        fun showItems(items: List<BaseItem<*>>)

        fun showSuggestedRules(list: List<SuggestedTimeRule?>?)

        fun setProgressVisible(visible: Boolean)

        fun setContentVisible(visible: Boolean)

        fun getDevice(): Device
    }

    /**
     * Where the rule screens lead: the rule's details, and the bottom sheets of the steps that make
     * or change a rule (openBottomSheet opens the first, its periods).
     */
    interface TimeRuleFlowRouter : TimeRuleContracts2.TimeRuleRouter {
        fun openDeviceSelection(timeRule: TimeRuleDetailResponse, sessionId: String?, homeId: String?, extraParams: HashMap<String, String>?)

        fun openNameSelection(timeRule: TimeRuleDetailResponse, sessionId: String?, homeId: String?, extraParams: HashMap<String, String>?)
    }

    /**
     * The time rules of a home, each with when it is on and for how many devices.
     */
    interface ManageTimeRuleView : BaseView2<ManageTimeRuleActions> {
        fun getSessionId(): String

        fun getHomeId(): String

        fun showLoading()

        fun showRules(rules: List<TimeRuleDetailResponse>)

        fun setCreateVisible(visible: Boolean)

        fun showError(message: CharSequence)
    }

    interface ManageTimeRuleActions : MvpPresenter {
        fun onCreateRuleClicked()

        fun onRuleClicked(rule: TimeRuleDetailResponse)
    }

    /**
     * One stored rule: its name, when it is on and the devices it is on, with its changes and its
     * deletion.
     */
    interface TimeRuleDetailsView : BaseView2<TimeRuleDetailsActions> {
        fun getSessionId(): String

        fun getHomeId(): String

        fun getRuleId(): String

        fun showLoading()

        fun showRule(rule: TimeRuleDetailResponse, description: CharSequence, deviceNames: List<String>)

        fun showError(message: CharSequence)

        fun close()
    }

    interface TimeRuleDetailsActions : TimeRuleContract.TimeRuleDetailView, MvpPresenter {
        fun onEditNameClicked()

        fun onEditTimesClicked()

        fun onEditDevicesClicked()

        fun onDeleteClicked()
    }

    /**
     * The devices of the home to put a rule on.
     */
    interface SelectDevicesView : TimeRuleContracts2.TimeRuleView2<SelectDevicesActions> {
        fun showDevices(devices: List<Device>, selected: List<String>, canAssign: Boolean)

        fun getSelectedDevices(): List<String>

        fun setSaveEnabled(enabled: Boolean)

        fun showError(message: CharSequence)

        fun dismiss()
    }

    interface SelectDevicesActions : MvpPresenter {
        fun onDeviceToggled()

        fun onSaveClicked()
    }
}
