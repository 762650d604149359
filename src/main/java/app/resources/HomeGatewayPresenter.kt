/*
 * Presenter for a home gateway screen. On creation it subscribes to stream subjects for the home
 * detail and settings detail, then to per-device subjects for internet service status, lock state,
 * password changes, mesh devices and safe-surfing count. Every result is pushed onto the view on
 * the Android main thread. User actions go to the interactor (enable or pause internet, network
 * name, password) or to the router (navigation), and most are reported through trackEvent. The
 * device observers depend on the view's home device id, so loadAll runs in onCreate and again
 * after each non-empty detail success, guarded by observingHome; every subscription is held in
 * mCompositeDisposable.
 */
package app.resources

import app.resources.HomeGatewayContract.Interactor
import app.resources.HomeGatewayContract.Router
import app.resources.HomeGatewayContract.View
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdatePasswordRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.Mesh
import com.meldalio.oneapp.homegatewayinterface.data.response.MeshStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.error.NetworkDisconnectedException
import com.meldalio.oneapp.serviceinterface.cms.IManageServiceHomeGateway
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * View, router and interactor go to BasePresenter, which provides mView, mRouter, mInteractor and
 * mCompositeDisposable; the remaining constructor arguments are copied into fields by the init
 * block.
 */
class HomeGatewayPresenter(view: HomeGatewayContract.View, interactor: HomeGatewayContract.Interactor, router: HomeGatewayContract.Router, settingsCache: SettingsStore, analyticsLazy: Lazy<AnalyticsTracker>, sessionHelper: AnalyticsConfig?, preferences: IHomeGatewayPreferences, homeGatewayStream: IHomeGatewayV2Stream, cmsSettings: IServiceCmsSettings, cacheManager: CacheManager, stringProvider: LanguageService) : BasePresenter<View, Router, Interactor>(view, router, interactor), HomeGatewayContract.Presenter {
    /**
     * Holds the last absolute safe-surfing count, taken from a detail response or from an absolute
     * stream event. Delta events are shown added to it but never stored, so each delta is applied
     * to the last absolute value, not to the previous displayed total.
     */
    private var safeSurfingCount: Int = 0
    // True once loadAll has subscribed the device observers for a home with an id.
    private var observingHome = false
    private val preferences: IHomeGatewayPreferences
    private val homeGatewayStream: IHomeGatewayV2Stream
    private val settingsCache: SettingsStore
    private val cacheManager: CacheManager
    private val stringProvider: LanguageService
    private val cmsSettings: IServiceCmsSettings
    /**
     * The tracker is resolved through the Lazy on every trackEvent call rather than at
     * construction.
     */
    private val analyticsLazy: Lazy<AnalyticsTracker>
    /**
     * Nullable; it is the cipher argument for password encryption in getEncryptedPassword and for
     * encrypting the sid in trackEvent.
     */
    private val sessionHelper: AnalyticsConfig?

    override fun onCreate() {
        super.onCreate()
        // Detail responses drive the main view state: LOADING clears the error and shows loading,
        // ERROR shows the error state, and SUCCESS either flags an empty response as an error or
        // fills the view.
        mCompositeDisposable.add(homeGatewayStream.hgwHomeDetailResponseChangeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    when (data.status) {
                        StreamData.Status.SUCCESS -> {
                            // An empty response only sets the error state here; it still falls
                            // through to showResponseError below, which can offer a retry dialog
                            // for it.
                            if ((data.getData() as HgwHomeDetailResponse).isItEmpty()) {
                                (mView as View).setViewErrorState(true)
                            } else {
                                (mView as View).setHomeDetailResponse(data.getData() as HgwHomeDetailResponse)
                                // The stored count is replaced only when the response carries one;
                                // a null value keeps the previous count.
                                if ((data.getData() as HgwHomeDetailResponse).safeSurfingEnabledDevicesCount != null) {
                                    safeSurfingCount = (data.getData() as HgwHomeDetailResponse).safeSurfingEnabledDevicesCount!!.toInt()
                                }
                                (mView as View).setViewLoadingState(false)
                                (mView as View).updateView()
                                // Subscribes the device observers only if onCreate could not (the
                                // home had no id yet); later successes add none.
                                loadAll()
                            }
                            // Runs for every SUCCESS, empty or not, so a non-empty response with
                            // status 206 or 202 still fills the view and also offers the retry
                            // dialog.
                            showResponseError(data.getData() as HgwHomeDetailResponse)
                        }

                        // Only the error flag is set here; the loading flag keeps whatever value
                        // the last LOADING or SUCCESS gave it.
                        StreamData.Status.ERROR -> (mView as View).setViewErrorState(true)
                        StreamData.Status.LOADING -> {
                            (mView as View).setViewErrorState(false)
                            (mView as View).setViewLoadingState(true)
                        }

                        else -> {}
                    }
                })
        // Each settings detail emission is passed straight to the interactor as a network name
        // update.
        mCompositeDisposable.add(homeGatewayStream.settingsHomeDetailResponseChangeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mInteractor.updateNetworkName(it) })
        // The device observers start on creation, or after the first non-empty detail response
        // once the home has an id.
        loadAll()
    }

    /**
     * Rebuilds the mesh list from each device response whose key matches the current home device
     * id, which is re-read at emission time rather than captured at subscription.
     */
    private fun observeMeshDevices() {
        if ((mView as View).getHomeDevice().id != null) {
            mCompositeDisposable.add(homeGatewayStream.hgwHomeDeviceResponseChangeSubject()
                    .filter { hgwHomeDeviceResponsePair -> hgwHomeDeviceResponsePair.first == (mView as View).getHomeDevice().id }

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { stringHgwHomeDevicePair ->
                        if (stringHgwHomeDevicePair.second != null) {
                            // A fresh list per emission, so meshes that drop out of both device
                            // lists also disappear from the detail response.
                            val meshes: MutableList<Mesh> = ArrayList()
                            val connected = stringHgwHomeDevicePair.second!!.getConnected()
                            if (connected != null) for (device in connected) {
                                // Only devices flagged as mesh are kept. Example: connected [A
                                // mesh, B plain] and disconnected [C mesh] give meshes [A
                                // CONNECTED, C DISCONNECTED].
                                if (device.isItMesh) meshes.add(Mesh(device.name, device.id, device.ip, device.getConnectionStrength(), MeshStatus.CONNECTED))
                            }
                            val disconnected = stringHgwHomeDevicePair.second!!.getDisconnected()
                            if (disconnected != null) for (device in disconnected) {
                                if (device.isItMesh) meshes.add(Mesh(device.name, device.id, device.ip, device.getConnectionStrength(), MeshStatus.DISCONNECTED))
                            }
                            // Without a detail response yet, the mesh list and device count are
                            // discarded, but updateView still runs.
                            val detailResponse: HgwHomeDetailResponse? = (mView as View).getHomeDetailResponse()
                            if (detailResponse != null) {
                                detailResponse.meshes = meshes
                            }
                            if (detailResponse != null) {
                                val connectedDevices = stringHgwHomeDevicePair.second!!.getConnected()
                                // Counts every connected device, mesh or not; in the example above
                                // this is 2, and a null list gives 0.
                                detailResponse.connectedDevices = if (connectedDevices != null) connectedDevices.size else 0
                            }
                            (mView as View).updateView()
                        }
                    })
        }
    }

    private fun observeSafeSurfingCount() {
        if ((mView as View).getHomeDevice().id != null) {
            // Example: an absolute event of 3 shows 3 and stores it; a following delta of 2 shows
            // 5; a later delta of 1 shows 4, because the stored count is still 3.
            mCompositeDisposable.add(homeGatewayStream.hgwSafeSurfingDeviceCountChangeSubject()
                    .filter { triple -> triple.first == (mView as View).getHomeDevice().id }

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { stringIntegerBooleanTriple ->
                        // The flag marks an absolute count; otherwise the value is added to the last absolute count
                        if (stringIntegerBooleanTriple.third) {
                            safeSurfingCount = stringIntegerBooleanTriple.second
                            (mView as View).setSafeSurfingCount(stringIntegerBooleanTriple.second)
                        } else {
                            (mView as View).setSafeSurfingCount(safeSurfingCount + stringIntegerBooleanTriple.second)
                        }
                    })
        }
    }

    private fun observePasswordChanges() {
        val deviceId: String? = (mView as View).getHomeDevice().id
        if (deviceId != null) {
            // The stream may hand back no observable for this id, in which case no password
            // updates are observed.
            val passwordChangedStatus = homeGatewayStream.getPasswordChangedStatus(deviceId)
            if (passwordChangedStatus != null) {
                mCompositeDisposable.add(passwordChangedStatus
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { data ->
                            when (data.status) {
                                // A NetworkDisconnectedException error is treated like SUCCESS:
                                // the view takes the name and password from the request meta. Any
                                // other error is ignored.
                                StreamData.Status.ERROR -> if (data.getThrowable() is NetworkDisconnectedException) {
                                    val updatePasswordRequest: UpdatePasswordRequest? = data.getMeta() as UpdatePasswordRequest?
                                    if (updatePasswordRequest != null) {
                                        (mView as View).updatePassword(updatePasswordRequest.getName(), updatePasswordRequest.getPassword())
                                        // The saved flag is only ever set to true here, and only
                                        // when both name and password are non-empty; it is never
                                        // cleared by this observer.
                                        if (updatePasswordRequest.getName().length > 0 && updatePasswordRequest.getPassword().length > 0) {
                                            (mView as View).setPasswordSaved(true)
                                        }
                                    }
                                }

                                StreamData.Status.SUCCESS -> {
                                    val updatePasswordRequest: UpdatePasswordRequest? = data.getMeta() as UpdatePasswordRequest?
                                    if (updatePasswordRequest != null) {
                                        (mView as View).updatePassword(updatePasswordRequest.getName(), updatePasswordRequest.getPassword())
                                        if (updatePasswordRequest.getName().length > 0 && updatePasswordRequest.getPassword().length > 0) {
                                            (mView as View).setPasswordSaved(true)
                                        }
                                    }
                                }

                                else -> {}
                            }
                        })
            }
        }
    }

    private fun observeHomeLockStatus() {
        val deviceId: String? = (mView as View).getHomeDevice().id
        // The subject is already requested per id, yet the filter still compares the pair's key
        // with the current home device id at emission time.
        if (deviceId != null) mCompositeDisposable.add(homeGatewayStream.getHomeLockedChangeSubject(deviceId)
                .filter { stringBooleanPair -> stringBooleanPair.first == (mView as View).getHomeDevice().id }

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Logs the whole pair, key and lock flag, before the view gets the flag.
                    ErrorLogger.log("##### Home lock  status is $it")
                    (mView as View).setHomeLocked(it.second)
                })
    }

    private fun observeServiceStatus() {
        val deviceId: String? = (mView as View).getHomeDevice().id
        // With a null id nothing is observed, as in the other observers.
        if (deviceId != null) mCompositeDisposable.add(homeGatewayStream.gatewayInternetStatus(deviceId)!!
                .filter { streamData -> streamData.hasKey((mView as View).getHomeDevice().id) }

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    ErrorLogger.log("##### Manage service status is ${data.status}")
                    // SUCCESS carries an AdhocRuleResponse: a null rule id is handled as internet
                    // enabled (CONNECTED) and a non-null rule id as paused (PAUSED).
                    when (data.status) {
                        StreamData.Status.ERROR -> {
                            if (data.getThrowable() !is IgnoreTransactionException) {
                                // Errors wrapped as IgnoreTransactionException are dropped. Any
                                // other error restores the view from the device's last known
                                // status. A null status, like statuses other than CONNECTED or
                                // PAUSED, leaves the view unchanged.
                                if ((mView as View).getHomeDevice().status === HgwStatus.CONNECTED) (mView as View).showInternetEnabled() else if ((mView as View).getHomeDevice().status === HgwStatus.PAUSED) (mView as View).showInternetPaused()
                            }
                        }

                        // Both LOADING and PENDING show the same loading state.
                        StreamData.Status.LOADING, StreamData.Status.PENDING -> (mView as View).showLoading()
                        StreamData.Status.SUCCESS -> {
                            if (data.getData() != null) {
                                if ((data.getData() as AdhocRuleResponse).getRuleId() == null) {
                                    // When the view already reports internet status 2, this whole
                                    // block is skipped, so the view, device status, detail
                                    // response and success event are left as they are.
                                    if ((mView as View).getInternetStatus() != 2) {
                                        (mView as View).showInternetEnabled()
                                        (mView as View).getHomeDevice().status = HgwStatus.CONNECTED
                                        val response: HgwHomeDetailResponse? = (mView as View).getHomeDetailResponse()
                                        if (response != null) {
                                            response.internetStatus = HgwStatus.CONNECTED
                                        }
                                        trackEvent("Enable Internet Success", null, null)
                                    }
                                } else {
                                    // Same guard for the paused branch, keyed on internet status
                                    // 3.
                                    if ((mView as View).getInternetStatus() != 3) {
                                        (mView as View).showInternetPaused()
                                        (mView as View).getHomeDevice().status = HgwStatus.PAUSED
                                        val response: HgwHomeDetailResponse? = (mView as View).getHomeDetailResponse()
                                        if (response != null) {
                                            response.internetStatus = HgwStatus.PAUSED
                                        }
                                        trackEvent("Pause Internet Success", null, null)
                                    }
                                }
                                // The rule id is copied whether or not the guarded branch ran, so
                                // enabling stores null and pausing stores the new rule id.
                                val response: HgwHomeDetailResponse? = mView.getHomeDetailResponse()
                                if (response != null) {
                                    response.ruleId = (data.getData() as AdhocRuleResponse).getRuleId()
                                }
                            }
                        }

                        else -> {}
                    }
                })
    }

    /**
     * Navigation needs a home device id, but the click is always tracked, with the connected
     * device count as text, or "0" when no response is given.
     */
    override fun onManageConnectedDevicesClicked(response: HgwHomeDetailResponse?) {
        val deviceId: String? = (mView as View).getHomeDevice().id
        if (deviceId != null) {
            mRouter.openConnectedDevices(
                    deviceId,
                    (mView as View).getSid(),
                    (mView as View).getServiceType())
        }
        trackEvent("Manage Connected Devices Clicked", null, (if (response != null) response.connectedDevices else 0).toString())
    }

    /**
     * Only opens the confirmation dialog; the pause request itself is sent from onPauseConfirmed.
     */
    override fun onPauseInternetClicked() {
        (mView as View).showPauseDialog()
        trackEvent("Pause Internet Clicked", null, null)
    }

    /**
     * The outcome arrives through observeServiceStatus, which shows the new state and tracks the
     * success event.
     */
    override fun onEnableInternetClicked() {
        (mView as View).showProgress()
        mInteractor.enableInternet((mView as View).getHomeDevice())
        trackEvent("Enable Internet Clicked", null, null)
    }

    /**
     * No click event is tracked here; success is tracked by the service status observer.
     */
    override fun onPauseConfirmed() {
        (mView as View).showProgress()
        mInteractor.pauseInternet((mView as View).getHomeDevice())
    }

    /**
     * As with the other navigation handlers, nothing opens without a home device id, yet the click
     * is still tracked.
     */
    override fun onSetupTimeRulesClicked() {
        val deviceId: String? = (mView as View).getHomeDevice().id
        if (deviceId != null) {
            mRouter.openTimeRules(
                    deviceId,
                    (mView as View).getSid(),
                    (mView as View).getServiceType())
        }
        trackEvent("Setup Time Rules Clicked", null, null)
    }

    /**
     * Opens details only with a home device id; no event is tracked.
     */
    override fun onOpenDetailsClicked() {
        val deviceId: String? = (mView as View).getHomeDevice().id
        if (deviceId != null) {
            mRouter.openDetails(
                    deviceId,
                    (mView as View).getSid())
        }
    }

    /**
     * The threat detail is forwarded as given, null included.
     */
    override fun onThreatDetailClicked(detail: ThreatDetail?) {
        val deviceId: String? = (mView as View).getHomeDevice().id
        if (deviceId != null) {
            mRouter.openThreatDetail(deviceId, detail)
        }
    }

    /**
     * Unlike the other routes, this one takes the device id as its last argument.
     */
    override fun onSetupMeshDevicesClicked() {
        val deviceId: String? = (mView as View).getHomeDevice().id
        if (deviceId != null) {
            mRouter.openMeshDevices(
                    (mView as View).getSid(),
                    (mView as View).getServiceType(),
                    deviceId)
        }
        trackEvent("Setup Mesh Devices Clicked", null, null)
    }

    override fun getEncryptedPassword(password: String?, networkName: String?): String? {
        val settings: IManageServiceHomeGateway = cmsSettings.getManageServiceHomeGatewaySettings()
        // When encryption-type change is enabled, the result is null if no cipher tool was
        // injected. Otherwise the plain password is returned unchanged.
        return if (settings.isEncryptionTypeChangeEnabled) {
            // Passes false as the second argument, whereas trackEvent encrypts the sid with true.
            sessionHelper?.encrypt(password, false)
        } else password
    }

    /**
     * Forwarded unchanged; the settings detail subscription feeds the same interactor method.
     */
    override fun onNetworkNameEntered(name: String?) {
        mInteractor.updateNetworkName(name)
    }

    /**
     * Unlike the other routes, this one opens without checking the home device id.
     */
    override fun onOpenSecurityPage(adVertSeCode: String?) {
        mRouter.openSecurityPage(adVertSeCode, (mView as View).getSid(),
                (mView as View).getServiceType())
    }

    /**
     * Drops the whole "hgw_home" cache group at once.
     */
    override fun clearHomeCache() {
        cacheManager.invalidateGroup("hgw_home")
    }

    override fun onPasswordEntered(password: String?) {
        // Forwarded unchanged; the result reaches the view through the password change observer.
        mInteractor.updatePassword(password)
    }

    /**
     * The status is set to SUCCESS before the details are handed over.
     */
    override fun showThreatDetail(detail: ThreatDetail?) {
        (mView as View).setStatus(StreamData.Status.SUCCESS)
        (mView as View).setThreatDetails(detail)
    }

    /**
     * Only the status changes; existing threat details are left on the view.
     */
    override fun showErrorState() {
        (mView as View).setStatus(StreamData.Status.ERROR)
    }

    /**
     * Every event is sent under the "Manage Services" category with service, segment and planName
     * from the view's tracking params, plus the sid both encrypted and hashed.
     */
    override fun trackEvent(event: String?, meshCount: String?, connectedCount: String?) {
        val analyticsTracker: AnalyticsTracker = analyticsLazy.get()
        val analyticsEvent: AnalyticsEvent = AnalyticsEvent.create()
        analyticsEvent.params.put("service", (mView as View).getTrackingParams().get("service") as String?)
        analyticsEvent.params.put("sid", CipherHelper.encrypt(sessionHelper, (mView as View).getSid(), true))
        analyticsEvent.params.put("sid_hash", HashUtil.hash((mView as View).getSid()))
        analyticsEvent.params.put("segment", (mView as View).getTrackingParams().get("segment") as String?)
        analyticsEvent.params.put("planName", (mView as View).getTrackingParams().get("planName") as String?)
        // Each count is added only when non-null, so events without counts carry neither key.
        if (meshCount != null) analyticsEvent.params.put("cnt_mesh_devices", meshCount)
        if (connectedCount != null) analyticsEvent.params.put("cnt_connected_devices", connectedCount)
        analyticsTracker.track("Manage Services", event, analyticsEvent)
    }

    // Offers a retry dialog for partial, pending or empty home detail responses
    private fun showResponseError(response: HgwHomeDetailResponse) {
        var errorMessage: CharSequence? = null
        // Example: 206 gives the partial message, 202 the pending message, and 200 only with an
        // empty body the empty message; any other combination, such as 200 with data, shows no
        // dialog.
        if (response.httpStatus == 206) {
            errorMessage = stringProvider.getString(R.string.partial_response_message)
        } else if (response.httpStatus == 202) {
            errorMessage = stringProvider.getString(R.string.pending_message)
        } else if (response.httpStatus == 200 && response.isItEmpty()) {
            errorMessage = stringProvider.getString(R.string.empty_response_message)
        }
        // The retry dialog is raised through the core component obtained from the ServiceLocator,
        // not through the view.
        if (errorMessage != null) {
            (ServiceLocator.get() as CoreComponent).tracker.showRetryDialog(errorMessage,
                    stringProvider.getString(R.string.retry_button),
                    Runnable {
                        (mView as View).setViewErrorState(false)
                        (mView as View).setViewLoadingState(true)
                        // Retrying resets the view to loading and requests again through the
                        // network name update; getNetworkName must be non-null by then, or the !!
                        // throws inside the dialog action.
                        mInteractor.updateNetworkName((mView as View).getNetworkName()!!)
                    })
        }
    }

    /**
     * Example: if onCreate runs with a null id, every observer subscribes nothing and the flag
     * stays false; the first non-empty success with id "x" subscribes all five and sets it true,
     * so later calls return at once.
     */
    private fun loadAll() {
        if (observingHome) return
        // Set before the observers run and only true when an id exists, so a call without an id
        // leaves the next call free to try again.
        observingHome = (mView as View).getHomeDevice().id != null
        observeServiceStatus()
        observeHomeLockStatus()
        observePasswordChanges()
        observeMeshDevices()
        observeSafeSurfingCount()
    }

    /**
     * Copies the constructor arguments into the private fields; view, router and interactor were
     * already passed to BasePresenter.
     */
    init {
        this.preferences = preferences
        this.homeGatewayStream = homeGatewayStream
        this.settingsCache = settingsCache
        this.analyticsLazy = analyticsLazy
        this.sessionHelper = sessionHelper
        this.cmsSettings = cmsSettings
        this.cacheManager = cacheManager
        this.stringProvider = stringProvider
    }
}
