package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment
import io.reactivex.Observable

/**
 * Lists the home's devices with safe surfing on or off, keeps the user's changes until they are
 * saved, and sends them to the gateway: the devices to turn on in one request, those to turn off
 * in another. When the gateway has changed every device, the home's safe surfing count is
 * published and the screen closes; otherwise the devices are read again, so that the screen shows
 * what the gateway has.
 */
class ManageSafeSurfingPresenter(
        view: ManageSafeSurfingContract.View,
        interactor: SafeSurfingInteractor,
        private val stream: HomeGatewayStreamImpl,
        private val onboarding: () -> SafeSurfingOnboardingFragment
) : BasePresenter<ManageSafeSurfingContract.View, Any, SafeSurfingInteractor>(view, null, interactor),
        ManageSafeSurfingContract.Presenter {

    private var rows: List<SafeSurfingDeviceView.ViewModel> = emptyList()

    /**
     * Whether safe surfing is on for each device on the gateway, by device id.
     */
    private val saved = HashMap<String, Boolean>()

    override fun loadData() {
        val homeId = mView.getHomeId() ?: return
        mView.setLoading(true)
        mView.setSaveEnabled(false)
        mCompositeDisposable.add(mInteractor.loadDevices(homeId)
                .subscribe({ devices ->
                    saved.clear()
                    devices.forEach { saved[it.id] = it.isSafeSurfing }
                    rows = devices.map { SafeSurfingDeviceView.ViewModel(it, it.isSafeSurfing) }
                    mView.setLoading(false)
                    mView.clearItems()
                    mView.showItems(items())
                    refresh()
                }, {
                    ErrorLogger.log(it)
                    rows = emptyList()
                    mView.setLoading(false)
                    mView.clearItems()
                    mView.showItems(emptyList())
                }))
    }

    override fun onSelectDevices() {
        setAll(true)
    }

    override fun onManageClicked() {
        setAll(false)
    }

    override fun onSelectionModeChanged(selected: Boolean) {
        setAll(selected)
    }

    override fun onDeviceChecked(device: Device, checked: Boolean) {
        rows.firstOrNull { it.device.id == device.id }?.checked = checked
        refresh()
    }

    override fun onInfoClicked() {
        mView.showDialog(onboarding())
    }

    override fun onSaveClicked() {
        val homeId = mView.getHomeId() ?: return
        val changes = rows.filter { it.checked != saved[it.device.id] }
        val on = changes.filter { it.checked }.map { it.device.id }
        val off = changes.filter { !it.checked }.map { it.device.id }
        val requests = ArrayList<Observable<List<String>>>()
        if (on.isNotEmpty()) {
            requests.add(mInteractor.toggle(homeId, on, true).map { it.failedDeviceIds ?: emptyList() })
        }
        if (off.isNotEmpty()) {
            requests.add(mInteractor.toggle(homeId, off, false).map { it.failedDeviceIds ?: emptyList() })
        }
        mCompositeDisposable.add(Observable.concat(requests)
                .reduce(emptyList<String>()) { failed, more -> failed + more }
                .subscribe({ failed ->
                    if (failed.isEmpty()) {
                        stream.emitHgwSafeSurfingDeviceCountChange(Triple(homeId, rows.count { it.checked }, true))
                        mView.close()
                    } else {
                        loadData()
                    }
                }, {
                    ErrorLogger.log(it)
                    loadData()
                }))
    }

    private fun items(): List<BaseItem<*>> = rows.map { row ->
        BaseItem<Any>(row).apply { viewType = HomeGatewayR.layout.item_safe_surfing_device }
    }

    private fun setAll(checked: Boolean) {
        rows.forEach { it.checked = checked }
        mView.setItems(items())
        refresh()
    }

    /**
     * The one button turns safe surfing off for all once it is on for all; save is possible while
     * a device differs from the gateway.
     */
    private fun refresh() {
        mView.updateDevicesSelected(rows.isNotEmpty() && rows.all { it.checked })
        mView.setSaveEnabled(rows.any { it.checked != saved[it.device.id] })
    }
}
