/*
 * Loads the home's devices when the screen is created and shows them with the rule's current
 * devices selected. The save action stays enabled only while at least one device is selected.
 * Saving either passes a new rule on to naming, or updates a stored rule's devices and closes the
 * screen.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager

/**
 * The devices of the home that a time rule is on. For a new rule they lead on to its name; a
 * stored rule gets them at once.
 */
class SelectDevicesPresenter(
        view: TimeRuleContracts.SelectDevicesView,
        router: TimeRuleContracts.TimeRuleFlowRouter,
        actions: TimeRuleNameContract.Actions,
        private val selfcare: HgwSelfcareInteractor,
        private val displayManager: IHgwDashboardDisplayManager,
        private val languageService: LanguageService
) : BasePresenter<TimeRuleContracts.SelectDevicesView, TimeRuleContracts.TimeRuleFlowRouter, TimeRuleNameContract.Actions>(view, router, actions),
        TimeRuleContracts.SelectDevicesActions {

    override fun onCreate() {
        super.onCreate()
        mView.showLoading()
        mCompositeDisposable.add(selfcare.loadDevices(mView.getHomeId())
                .subscribe({ answer ->
                    mView.hideLoading()
                    // Connected devices are listed before disconnected ones. Mesh access points
                    // are left out, and either list may be null.
                    val devices = (answer.connected.orEmpty() + answer.disconnected.orEmpty()).filter { !it.isItMesh }
                    mView.showDevices(devices, mView.getTimeRule()?.devices.orEmpty(),
                            displayManager.canRuleBeAssignedToDevice(mView.getHomeId()))
                    // Sets the save state for the initial selection, since no toggle has happened
                    // yet.
                    onDeviceToggled()
                }, { error ->
                    ErrorLogger.log(error)
                    mView.hideLoading()
                    mView.showError(languageService.t(R.string.hgw_load_failed))
                }))
    }

    override fun onDeviceToggled() {
        mView.setSaveEnabled(mView.getSelectedDevices().isNotEmpty())
    }

    override fun onSaveClicked() {
        val selected = mView.getSelectedDevices()
        val current = mView.getTimeRule()
        // Checked again even though save is disabled on an empty selection; a missing rule also
        // stops here with the same error.
        if (selected.isEmpty() || current == null) {
            mView.showError(languageService.t(R.string.hgw_rule_no_devices_error))
            return
        }
        val rule = current.copy(devices = selected)
        // A rule without an id is not stored yet, so it goes on to naming with the chosen devices.
        // A stored rule gets only its devices updated, and the screen closes right after the
        // update is handed on.
        if (rule.id == null) {
            mRouter.openNameSelection(rule, mView.getSessionId(), mView.getHomeId(), mView.getExtraParams())
        } else {
            mInteractor.updateTimeRule(mView.getHomeId(), rule, UpdateType.DEVICES)
            mView.dismiss()
        }
    }
}
