package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus
import com.meldalio.oneapp.homegatewayinterface.error.HomeLockedException
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shows one device of a home and pauses or resumes its internet; removing the device runs as a
 * home-gateway transaction (RemoveDeviceUseCase), whose outcome comes back on the stream.
 */
class HostDetailsPresenter(
        view: HostDetailsContract.View,
        interactor: HgwSelfcareInteractor,
        private val stream: HomeGatewayStreamImpl,
        private val displayManager: IHgwDashboardDisplayManager,
        private val languageService: LanguageService
) : BasePresenter<HostDetailsContract.View, Any, HgwSelfcareInteractor>(view, null, interactor), HostDetailsContract.Presenter {

    private var device: Device? = null

    override fun onCreate() {
        super.onCreate()
        followRemoval()
        followRename()
        load()
        loadTimeRules()
    }

    private fun load() {
        mView.showLoading()
        mCompositeDisposable.add(mInteractor.loadDevice(mView.getHomeId(), mView.getHostId())
                .subscribe({ show(it); applyLinkAction() }, {
                    ErrorLogger.log(it)
                    mView.showError(languageService.t(R.string.hgw_load_failed))
                }))
    }

    private fun show(loaded: Device) {
        device = loaded
        val homeId = mView.getHomeId()
        mView.showDevice(loaded, displayManager.canDeviceInternetBeToggled(homeId), displayManager.canBlockDevice(homeId))
        mView.showEditName(displayManager.canEditDeviceName(homeId))
    }

    override fun onPauseClicked() {
        val shown = device ?: return
        val pause = shown.status != HgwStatus.PAUSED
        mView.showLoading()
        mCompositeDisposable.add(mInteractor.changeInternet(mView.getHomeId(), shown.id, listOfNotNull(shown.name), pause)
                .subscribe({ answer ->
                    shown.status = if (pause) HgwStatus.PAUSED else HgwStatus.CONNECTED
                    shown.ruleId = answer.getRuleId()
                    show(shown)
                }, { error ->
                    ErrorLogger.log(error)
                    show(shown)
                    mView.showError(errorMessage(error, if (pause) R.string.hgw_pause_failed else R.string.hgw_resume_failed))
                }))
    }

    override fun onRemoveClicked() {
        val shown = device ?: return
        mView.showLoading()
        RemoveDeviceUseCase(mView.getHomeId(), shown.id, listOfNotNull(shown.name), null).onSuccess()
    }

    private fun followRemoval() {
        stream.deviceDeleteStatus(mView.getHomeId())?.let { changes ->
            mCompositeDisposable.add(changes.filter { it.key == mView.getHostId() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { data ->
                        when (data.status) {
                            StreamData.Status.SUCCESS -> if (data.data != null) mView.close()
                            StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                                device?.let { show(it) }
                                mView.showError(errorMessage(data.throwable, R.string.hgw_remove_failed))
                            }
                            else -> {}
                        }
                    })
        }
    }

    private fun errorMessage(error: Throwable?, fallback: Int): CharSequence =
            languageService.t(if (error is HomeLockedException) R.string.hgw_home_locked else fallback)

    // --- HGW self-care devices (edit, whitelist)
    override fun onEditClicked() {
        val shown = device ?: return
        mView.openEditHost(mView.getHomeId(), shown)
    }

    override fun onTimeRulesClicked() {
        val shown = device ?: return
        mView.openTimeRules(mView.getHomeId(), shown)
    }

    /**
     * A name saved for this device (on its edit screen) is shown at once.
     */
    private fun followRename() {
        stream.hostNameChangeSubject(mView.getHomeId())?.let { changes ->
            mCompositeDisposable.add(changes.filter { it.first == mView.getHostId() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { change ->
                        device?.let {
                            it.setName(change.second)
                            show(it)
                        }
                    })
        }
    }

    /**
     * The home's time rules that name this device; when they cannot be read the section stays
     * hidden, as the device's own details do not depend on them.
     */
    private fun loadTimeRules() {
        val hostId = mView.getHostId()
        mCompositeDisposable.add(mInteractor.loadTimeRules(mView.getHomeId())
                .subscribe({ rules ->
                    mView.showTimeRules(rules.filter { it.devices.orEmpty().contains(hostId) })
                }, { ErrorLogger.log(it) }))
    }

    // --- HGW deep links

    private var linkActionApplied = false

    /**
     * The action of a device link (telekom://hgw/{sid}/device/{deviceId}?action=pause or unpause),
     * taken once, when the device is first shown: "pause" pauses its internet and "unpause"
     * resumes it, each only when the device is not so already; "edit" (the device edit link) opens its edit screen.
     */
    private fun applyLinkAction() {
        if (linkActionApplied) {
            return
        }
        linkActionApplied = true
        val shown = device ?: return
        val paused = shown.status == HgwStatus.PAUSED
        when (mView.getAction()) {
            ACTION_PAUSE -> if (!paused) onPauseClicked()
            ACTION_UNPAUSE -> if (paused) onPauseClicked()
            ACTION_EDIT -> onEditClicked()
        }
    }

    companion object {
        const val ACTION_PAUSE = "pause"
        const val ACTION_UNPAUSE = "unpause"
        const val ACTION_EDIT = "edit"
    }
}
