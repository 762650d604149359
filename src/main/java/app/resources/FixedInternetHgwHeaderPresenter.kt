/*
 * Drives the home gateway header from its view's data: nearly every action first reads the home id
 * from the view and does nothing when there is none. Pausing takes two calls, pauseInternet to ask
 * and confirmPauseInternet to act, while resuming acts at once; both share changeInternet. Loads
 * and the internet change are added to the base presenter's composite disposable, and their
 * results are written back into the view's response objects before the view is refreshed. Clicks
 * are reported through trackEvent, which merges the view's analytics map into each event.
 */
package app.resources

import android.os.Bundle
import app.FixedInternetHgwContract
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Presenter of the home gateway header of a fixed internet service: pauses (after the view's
 * confirmation) and resumes the home's internet with an ad hoc rule, reloads the home's details
 * and threat report, builds what the share Wi-Fi dialog needs, and opens the screens the header
 * links to.
 */
class FixedInternetHgwHeaderPresenter(
        view: FixedInternetHgwContract.View,
        router: FixedInternetHgwContract.Router,
        interactor: HgwSelfcareInteractor,
        private val displayManager: IHgwDashboardDisplayManager
) : BasePresenter<FixedInternetHgwContract.View, FixedInternetHgwContract.Router, HgwSelfcareInteractor>(view, router, interactor),
        FixedInternetHgwContract.Presenter {

    /**
     * Field-injected, so it must be set before any load or track call, or the lateinit access
     * throws; the client is only created on its first get().
     */
    @Inject
    lateinit var mHgwApiClient: Lazy<HgwApiClient>

    @Inject
    lateinit var mDataManager: CapabilityMapper

    @Inject
    lateinit var mAnalytics: Lazy<AnalyticsTracker>

    override fun pauseInternet() {
        mView.showPauseDialog()
        trackEvent("Pause Internet Clicked", null, null)
    }

    override fun confirmPauseInternet() {
        changeInternet(true)
    }

    /**
     * The click is tracked as soon as the request starts, whether or not it later succeeds.
     */
    override fun resumeInternet() {
        changeInternet(false)
        trackEvent("Enable Internet Clicked", null, null)
    }

    /**
     * The header shows the change running until the gateway answers: a rule id in the answer means
     * the internet is paused, none that it runs. A refused change puts the status shown before
     * back (the screen hosting the header tells why, from the home's internet status stream).
     */
    private fun changeInternet(pause: Boolean) {
        // No home id, a home that cannot be toggled or no loaded detail leaves the header
        // untouched, without a pending state.
        val homeId = mView.getHomeIdValue() ?: return
        if (!displayManager.canInternetBeToggled(homeId) || mView.getHomeDetailResponse() == null) {
            return
        }
        // Kept so a failure can show the earlier state again: for example, a failed resume from
        // state 3 shows paused again.
        val before = mView.getInternetState()
        val home = mView.getHomeResponse()
        mView.clearInternetStatus()
        mView.setInternetStatusPending(true)
        // listOfNotNull sends an empty list when the home has no name, a one-item list otherwise.
        mCompositeDisposable.add(mInteractor.changeInternet(homeId, null, listOfNotNull(home.name), pause)
                .subscribe({ answer ->
                    mView.setInternetStatusPending(false)
                    val ruleId = answer.getRuleId()
                    // Example: an answer with rule id "r1" marks the home PAUSED with that rule;
                    // an answer without one marks it CONNECTED and clears any old rule id, in both
                    // the home and its detail, so later reads agree.
                    home.status = if (ruleId != null) HgwStatus.PAUSED else HgwStatus.CONNECTED
                    home.ruleId = ruleId
                    mView.getHomeDetailResponse()?.let {
                        it.internetStatus = home.status
                        it.ruleId = ruleId
                    }
                    if (ruleId != null) mView.setInternetPaused() else mView.setInternetConnected()
                    // The event follows the answer's rule id, not the requested pause.
                    trackEvent(if (ruleId != null) "Pause Internet Success" else "Enable Internet Success", null, null)
                }, { error ->
                    ErrorLogger.log(error)
                    mView.setInternetStatusPending(false)
                    when (before) {
                        2 -> mView.setInternetConnected()
                        3 -> mView.setInternetPaused()
                        else -> mView.clearInternetState()
                    }
                }))
    }

    override fun refreshStatus() {
        val homeId = mView.getHomeIdValue() ?: return
        // Only redraws when the capability mapper already holds a response for this home.
        mDataManager.homeResponses[homeId]?.let { mView.refreshView() }
    }

    override fun loadHomeDetail(homeId: String) {
        mView.setViewLoadingState(true)
        mCompositeDisposable.add(mInteractor.loadHomeDetail(homeId)
                .subscribe({ detail ->
                    mView.setHomeDetailResponse(detail)
                    mView.setViewLoadingState(false)
                    mView.refreshView()
                }, { error ->
                    ErrorLogger.log(error)
                    mView.setViewErrorState(true)
                }))
    }

    override fun loadThreatDetails(homeId: String) {
        mView.setThreatDetailsStatus(StreamData.Status.LOADING)
        // Fetched on the io scheduler and observed on the main thread, so the view calls below run
        // on the main thread.
        mCompositeDisposable.add(mHgwApiClient.get().apiInterface.getThreatDetails(homeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ detail ->
                    mView.setThreatDetails(detail)
                    mView.setThreatDetailsStatus(StreamData.Status.SUCCESS)
                }, { error ->
                    ErrorLogger.log(error)
                    mView.setThreatDetailsStatus(StreamData.Status.ERROR)
                }))
    }

    override fun buildShareWifiInfo(password: String?, hgwProductId: String): Bundle {
        val info = Bundle()
        // A null password is stored as null under its key.
        info.putString(SHARE_WIFI_PASSWORD, password)
        info.putString(SHARE_WIFI_WLAN_ID, hgwProductId)
        return info
    }

    override fun openConnectedDevices(homeDetailResponse: HgwHomeDetailResponse?) {
        val homeId = mView.getHomeIdValue() ?: return
        mRouter.openConnectedDevices(mView.getSid(), homeId)
        // A missing response or device count is reported as "0".
        trackEvent("Manage Connected Devices Clicked", null, (homeDetailResponse?.connectedDevices ?: 0).toString())
    }

    override fun openMeshSetup() {
        // Unlike the other openers, this passes the home id on even when it is null.
        mRouter.openMeshSetup(mView.getSid(), mView.getHomeIdValue())
        trackEvent("Setup Mesh Devices Clicked", null, null)
    }

    override fun openTimeRules() {
        val homeId = mView.getHomeIdValue() ?: return
        mRouter.openTimeRules(mView.getSid(), homeId)
        trackEvent("Setup Time Rules Clicked", null, null)
    }

    override fun openThreatDetails(threatDetail: ThreatDetail) {
        val homeId = mView.getHomeIdValue() ?: return
        mRouter.openThreatDetails(homeId, threatDetail)
    }

    override fun openSafeSurfing() {
        val homeId = mView.getHomeIdValue() ?: return
        mRouter.openSafeSurfing(mView.getSid(), homeId)
    }

    override fun openRuleWhitelist(homeId: String) {
        mRouter.openRuleWhitelist(mView.getSid(), homeId)
    }

    override fun trackEvent(event: String, meshCount: String?, connectedCount: String?) {
        val analyticsEvent = AnalyticsEvent.create()
        // The view's map goes in first, so the device counts below replace any entries with the
        // same keys.
        analyticsEvent.params.putAll(mView.getAnalyticsMapForTracking())
        if (meshCount != null) analyticsEvent.params["cnt_mesh_devices"] = meshCount
        if (connectedCount != null) analyticsEvent.params["cnt_connected_devices"] = connectedCount
        mAnalytics.get().track("Manage Services", event, analyticsEvent)
    }

    companion object {
        /**
         * Keys of the bundle buildShareWifiInfo returns; whoever reads it must use these same
         * constants.
         */
        const val SHARE_WIFI_PASSWORD = "ShareWifi.Password"
        const val SHARE_WIFI_WLAN_ID = "ShareWifi.WLanId"
    }
}
