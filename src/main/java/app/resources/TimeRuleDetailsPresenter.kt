/*
 * Loads the home and then its devices, so that device ids can be shown as names. It then follows
 * the gateway's update and delete streams for this rule and asks the interactor for the rule
 * detail. The interactor reports back through onRuleSaved, onDetailFailed and onRuleDeleted; these
 * store the rule, redraw it, show an error or close the screen. The cached rule feeds the edit
 * actions, which open bottom sheets, and the delete action.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One time rule of a home: when it is on and the devices it is on. Its name, periods and devices
 * are changed in the rule's bottom sheets; deleting it closes the screen.
 */
class TimeRuleDetailsPresenter(
        view: TimeRuleContracts.TimeRuleDetailsView,
        router: TimeRuleContracts.TimeRuleFlowRouter,
        interactor: TimeRuleDetailPresenterImpl,
        private val selfcare: HgwSelfcareInteractor,
        private val stream: HomeGatewayStreamImpl,
        private val languageService: LanguageService
) : BasePresenter<TimeRuleContracts.TimeRuleDetailsView, TimeRuleContracts.TimeRuleFlowRouter, TimeRuleDetailPresenterImpl>(view, router, interactor),
        TimeRuleContracts.TimeRuleDetailsActions {

    /**
     * Stays null until onRuleSaved delivers a rule; until then the edit and delete actions do
     * nothing.
     */
    private var rule: TimeRuleDetailResponse? = null
    /**
     * Connected plus disconnected devices of the home, used only to turn device ids into names.
     */
    private var devices: List<Device> = emptyList()
    /**
     * Keeps followChanges from subscribing to the streams a second time.
     */
    private var following = false

    override fun onCreate() {
        super.onCreate()
        load()
    }

    private fun load() {
        showLoading()
        // An empty home id is passed to loadHome as null. Devices are then loaded by the returned
        // home's id, or by the view's id when that is missing.
        mCompositeDisposable.add(selfcare.loadHome(mView.getSessionId(), mView.getHomeId().ifEmpty { null }, null, null)
                .flatMap { home -> selfcare.loadDevices(home.id ?: mView.getHomeId()) }
                .subscribe({ answer ->
                    devices = answer.connected.orEmpty() + answer.disconnected.orEmpty()
                    // Following starts before the detail request, so status changes caused by
                    // later saves or deletes are caught.
                    followChanges()
                    mInteractor.loadRuleDetail(mView.getHomeId(), mView.getRuleId(), false)
                }, { error ->
                    ErrorLogger.log(error)
                    // A failure loading the home or its devices is reported as a rule load
                    // failure.
                    onDetailFailed()
                }))
    }

    private fun followChanges() {
        if (following) return
        following = true
        val homeId = mView.getHomeId()
        // Either stream may be null, and then its changes are not followed. skip(1) drops the
        // first item each stream emits after subscribing, and the filter keeps only this rule's
        // key.
        stream.updateTimeRuleStatus(homeId)?.let { changes ->
            mCompositeDisposable.add(changes.skip(1).filter { it.key == mView.getRuleId() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { data ->
                        when (data.status) {
                            // After a successful update, the detail is fetched again, so the
                            // screen shows what the gateway stored.
                            StreamData.Status.SUCCESS -> mInteractor.loadRuleDetail(homeId, mView.getRuleId(), false)
                            StreamData.Status.ERROR -> mView.showError(languageService.t(R.string.hgw_rule_save_failed))
                            else -> {}
                        }
                    })
        }
        stream.deleteTimeRuleStatus(homeId)?.let { changes ->
            mCompositeDisposable.add(changes.skip(1).filter { it.key == mView.getRuleId() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { data ->
                        when (data.status) {
                            // A successful delete closes the screen only when it carries data.
                            StreamData.Status.SUCCESS -> if (data.data != null) onRuleDeleted()
                            // IgnoreTransactionException errors are silent. Any other error
                            // redraws the last rule, which replaces the loading state set by
                            // onDeleteClicked, and then shows the message.
                            StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                                rule?.let { show(it) }
                                mView.showError(languageService.t(R.string.hgw_rule_delete_failed))
                            }
                            else -> {}
                        }
                    })
        }
    }

    override fun showLoading() {
        mView.showLoading()
    }

    override fun hideLoading() {
        // Redraws the cached rule. Before any rule arrives, this does nothing, so the loading
        // state stays.
        rule?.let { show(it) }
    }

    override fun onRuleSaved(ruleDetail: TimeRuleDetailResponse, createNew: Boolean) {
        rule = ruleDetail
        show(ruleDetail)
        onDetailLoaded()
    }

    private fun show(shown: TimeRuleDetailResponse) {
        // Each id shows as the device name, else its MAC, else the raw id; an id with no matching
        // device stays as the id.
        val names = shown.devices.orEmpty().map { id -> devices.firstOrNull { it.id == id }?.let { it.name ?: it.mac } ?: id }
        mView.showRule(shown, ContactDetailsMapper.mapDescription(languageService, shown, names.size), names)
    }

    override fun onDetailLoaded() {
    }

    override fun onDetailFailed() {
        mView.showError(languageService.t(R.string.hgw_rule_load_failed))
    }

    override fun onRuleDeleted() {
        mView.close()
    }

    /**
     * The rule's request shows the loading state while it runs and reports its failure.
     */
    override fun getRuleObservable(): ConsentStream<TimeRuleDetailResponse> = object : ConsentStream<TimeRuleDetailResponse> {
        // The failure is reported on the main thread. doOnError still passes the error downstream
        // to the subscriber.
        override fun apply(upstream: Observable<TimeRuleDetailResponse>): ObservableSource<TimeRuleDetailResponse> =
                upstream.doOnError { AndroidSchedulers.mainThread().scheduleDirect { onDetailFailed() } }

        override fun apply(upstream: Single<TimeRuleDetailResponse>): SingleSource<TimeRuleDetailResponse> =
                upstream.doOnError { AndroidSchedulers.mainThread().scheduleDirect { onDetailFailed() } }

        override fun apply(upstream: Maybe<TimeRuleDetailResponse>): MaybeSource<TimeRuleDetailResponse> =
                upstream.doOnError { AndroidSchedulers.mainThread().scheduleDirect { onDetailFailed() } }

        override fun apply(upstream: Completable): CompletableSource =
                upstream.doOnError { AndroidSchedulers.mainThread().scheduleDirect { onDetailFailed() } }
    }

    override fun onEditNameClicked() {
        rule?.let { mRouter.openNameSelection(it, mView.getSessionId(), mView.getHomeId(), null) }
    }

    override fun onEditTimesClicked() {
        // openBottomSheet opens the first step, the rule's periods.
        rule?.let { mRouter.openBottomSheet(it, mView.getSessionId(), mView.getHomeId(), null) }
    }

    override fun onEditDevicesClicked() {
        rule?.let { mRouter.openDeviceSelection(it, mView.getSessionId(), mView.getHomeId(), null) }
    }

    override fun onDeleteClicked() {
        // Delete needs a loaded rule. It shows the loading state until the delete stream reports
        // back.
        val shown = rule ?: return
        mView.showLoading()
        // The rule's own id is preferred, with the view's id as fallback. Names here fall back to
        // the id directly, without trying the MAC.
        mInteractor.deleteRule(mView.getHomeId(), shown.id ?: mView.getRuleId(),
                shown.devices.orEmpty().map { id -> devices.firstOrNull { it.id == id }?.name ?: id })
    }
}
