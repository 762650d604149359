/*
 * Resolves the home first, then loads its detail, and only then its devices. Each step starts the
 * next on success and shows one load error on failure. Once the home id is known, streams for
 * device internet status, device removal and renaming are subscribed once. They update the devices
 * held in connected and disconnected in place, then redraw. Toggling the home's internet works
 * from the last loaded detail and reloads it on success.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads the home of the service (once), then its details and devices, and shows them; the devices
 * are read again whenever a device of the home is paused, resumed or removed elsewhere, and the
 * home's internet is paused or resumed from here.
 */
class SelfCareHgwHostsPresenter(
        view: SelfCareHgwHostsContract.View,
        router: SelfCareHgwHostsContract.Router,
        interactor: HgwSelfcareInteractor,
        private val stream: HomeGatewayStreamImpl,
        private val displayManager: IHgwDashboardDisplayManager,
        private val languageService: LanguageService
) : BasePresenter<SelfCareHgwHostsContract.View, SelfCareHgwHostsContract.Router, HgwSelfcareInteractor>(view, router, interactor),
        SelfCareHgwHostsContract.Presenter {

    /**
     * Starts from the view's id, which may be null; load replaces it with the id of the home the
     * interactor returns.
     */
    private var homeId: String? = view.getHomeId()
    private var detail: HgwHomeDetailResponse? = null
    private var followingHome = false
    /**
     * The last shown device lists, kept so that stream changes can update entries and redraw
     * without a reload.
     */
    private var connected: List<Device> = emptyList()
    private var disconnected: List<Device> = emptyList()

    override fun onCreate() {
        super.onCreate()
        load()
    }

    override fun onRetryClicked() {
        load()
    }

    private fun load() {
        mView.showLoading()
        mCompositeDisposable.add(mInteractor.loadHome(mView.getSid(), homeId, mView.getHgwProductId(), null)
                .subscribe({ home ->
                    homeId = home.id
                    // Following starts here rather than in onCreate, because the streams are keyed
                    // by the resolved home id.
                    followHome()
                    loadHome()
                }, { showError(it) }))
    }

    private fun loadHome() {
        val id = homeId ?: return
        mCompositeDisposable.add(mInteractor.loadHomeDetail(id)
                .subscribe({ loaded ->
                    detail = loaded
                    mView.showHome(loaded)
                    mView.showWhitelistEntry(displayManager.canManageRuleWhitelist(id))
                    loadDevices()
                }, { showError(it) }))
    }

    private fun loadDevices() {
        val id = homeId ?: return
        // Without permission to view devices, empty lists are shown, while the stored lists keep
        // their earlier content.
        if (!displayManager.canViewConnectedDevices(id)) {
            mView.showDevices(emptyList(), emptyList())
            return
        }
        mCompositeDisposable.add(mInteractor.loadDevices(id)
                .subscribe({ devices ->
                    // Mesh access points belong to the home's mesh, not to its devices.
                    connected = devices.connected.orEmpty().filter { !it.isItMesh }
                    disconnected = devices.disconnected.orEmpty().filter { !it.isItMesh }
                    mView.showDevices(connected, disconnected)
                }, { showError(it) }))
    }

    /**
     * A device changed on another screen of this home: a device paused or resumed is shown so (a
     * rule id means paused), and after a device is removed the list is read again.
     */
    private fun followHome() {
        val id = homeId ?: return
        // Prevents a second set of subscriptions when load runs again after a retry.
        if (followingHome) {
            return
        }
        followingHome = true
        // A null stream for this home means there is no such change to follow.
        stream.deviceInternetStatus(id)?.let { changes ->
            mCompositeDisposable.add(changes.filter { it.data != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { change ->
                        (connected + disconnected).filter { it.id == change.key }.forEach {
                            // Devices are changed in place. A change for key d1 with rule r7 marks
                            // d1 PAUSED with ruleId r7; a change without a rule marks it CONNECTED
                            // and clears ruleId.
                            it.status = if (change.data.getRuleId() != null) HgwStatus.PAUSED else HgwStatus.CONNECTED
                            it.ruleId = change.data.getRuleId()
                        }
                        mView.showDevices(connected, disconnected)
                    })
        }
        // Any removal re-reads the whole device list instead of dropping a single entry.
        stream.deviceDeleteStatus(id)?.let { changes ->
            mCompositeDisposable.add(changes.filter { it.data != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { loadDevices() })
        }
        followRename(id)
    }

    override fun onDeviceClicked(device: Device) {
        // Clicks before the home id is resolved are ignored.
        val id = homeId ?: return
        mRouter.openDevice(mView.getSid(), id, device.id)
    }

    override fun onHomeInternetClicked() {
        val id = homeId ?: return
        val shown = detail ?: return
        if (!displayManager.canInternetBeToggled(id)) {
            return
        }
        // Flips the loaded state: PAUSED leads to a resume, and any other status leads to a pause.
        val pause = shown.internetStatus != HgwStatus.PAUSED
        mView.showLoading()
        // On success, detail and devices are reloaded. On failure, the previous detail is shown
        // again to replace the loading state, along with an error naming the failed action. The
        // home's name is sent as a list, which is empty when the home has no name.
        mCompositeDisposable.add(mInteractor.changeInternet(id, null, listOfNotNull(shown.name), pause)
                .subscribe({ loadHome() }, {
                    mView.showHome(shown)
                    mView.showError(languageService.t(if (pause) R.string.hgw_pause_failed else R.string.hgw_resume_failed))
                }))
    }

    private fun showError(error: Throwable) {
        ErrorLogger.log(error)
        mView.showError(languageService.t(R.string.hgw_load_failed))
    }

    // --- HGW self-care devices (edit, whitelist)
    override fun onWhitelistClicked() {
        val id = homeId ?: return
        mView.openWhitelist(id)
    }

    /**
     * A device renamed on its edit screen is listed under its new name.
     */
    private fun followRename(id: String) {
        // Renames are matched by the device id in change.first, and change.second becomes the
        // name.
        stream.hostNameChangeSubject(id)?.let { changes ->
            mCompositeDisposable.add(changes.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { change ->
                        (connected + disconnected).filter { it.id == change.first }.forEach { it.setName(change.second) }
                        mView.showDevices(connected, disconnected)
                    })
        }
    }
}
