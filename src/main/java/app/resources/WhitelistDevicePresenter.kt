package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.error.HomeLockedException
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Lists the devices of a home with their whitelist state, and puts a device on the whitelist
 * (WhitelistDeviceUseCase) or takes it off (RemoveWhitelistUseCase). Both run as home-gateway
 * transactions whose states come back on the home's whitelist stream, keyed by the device.
 */
class WhitelistDevicePresenter(
        view: WhitelistDeviceContract.View,
        interactor: HgwSelfcareInteractor
) : BasePresenter<WhitelistDeviceContract.View, Any, HgwSelfcareInteractor>(view, null, interactor), WhitelistDeviceContract.Presenter {

    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mHomeGatewayStream: HomeGatewayStreamImpl

    private var devices: List<Device> = emptyList()

    /**
     * The devices whose change is running, with the whitelist state they had before it.
     */
    private val running = HashMap<String, Boolean>()

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        followWhitelist()
        load()
    }

    override fun onRetryClicked() {
        load()
    }

    private fun load() {
        mView.showLoading()
        mCompositeDisposable.add(mInteractor.loadDevices(mView.getHomeId())
                .subscribe({ loaded ->
                    // Mesh access points are part of the home network, not devices to whitelist.
                    devices = (loaded.connected.orEmpty() + loaded.disconnected.orEmpty()).filter { !it.isItMesh }
                    mView.showDevices(devices)
                }, { error ->
                    ErrorLogger.log(error)
                    mView.showError(mLanguageService.t(R.string.hgw_load_failed))
                }))
    }

    override fun onWhitelistChanged(device: Device, whitelisted: Boolean) {
        if (device.isWhitelisted == whitelisted || running.containsKey(device.id)) {
            return
        }
        running[device.id] = device.isWhitelisted
        val homeId = mView.getHomeId()
        val names = listOfNotNull(device.name)
        val ruleId = device.whitelistRuleId
        if (whitelisted || ruleId == null) {
            WhitelistDeviceUseCase(homeId, device.id, names, null).onSuccess()
        } else {
            RemoveWhitelistUseCase(homeId, device.id, ruleId, names, null).onSuccess()
        }
    }

    /**
     * A device's change is running while it is loading or pending; the answer names the
     * whitelist rule now in force (none once the device is off the whitelist). An error puts the
     * switch back.
     */
    private fun followWhitelist() {
        mHomeGatewayStream.deviceWhitelistStatus(mView.getHomeId())?.let { changes ->
            mCompositeDisposable.add(changes.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { change ->
                        val device = devices.firstOrNull { it.id == change.key } ?: return@subscribe
                        if (!running.containsKey(device.id)) {
                            return@subscribe
                        }
                        when (change.status) {
                            StreamData.Status.LOADING, StreamData.Status.PENDING -> mView.showDeviceBusy(device, true)
                            StreamData.Status.SUCCESS -> if (change.data != null) {
                                // Taken off: no rule is in force any more; put on: the answer names its rule.
                                val wasWhitelisted = running.remove(device.id) == true
                                device.setWhitelistRuleId(if (wasWhitelisted) null else change.data.getRuleId())
                                mView.showDeviceBusy(device, false)
                            }
                            StreamData.Status.ERROR -> if (change.throwable !is IgnoreTransactionException) {
                                running.remove(device.id)
                                mView.showDeviceBusy(device, false)
                                mView.showError(mLanguageService.t(if (change.throwable is HomeLockedException) R.string.hgw_home_locked
                                        else R.string.hgw_whitelist_failed))
                            }
                            else -> {}
                        }
                    })
        }
    }
}
