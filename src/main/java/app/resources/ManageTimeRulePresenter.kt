/*
 * Lists the time rules of one home gateway and keeps the list current. onCreate loads the home for
 * the view's session and home id, then that home's rules. The rules are shown with the create
 * action when the display manager allows it. The first load also subscribes to the stream's
 * create, update and delete results for the home, so a successful change reloads the list and a
 * failed one shows an error. homeId stays null until the first load, and until then the create and
 * rule-click actions do nothing.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The time rules of a service's home gateway. The list follows the rules made, changed or deleted
 * from the rule screens; a rule that could not be stored is reported.
 */
class ManageTimeRulePresenter(
        view: TimeRuleContracts.ManageTimeRuleView,
        router: TimeRuleContracts.TimeRuleFlowRouter,
        interactor: HgwSelfcareInteractor,
        private val dataManager: CapabilityMapper,
        private val stream: HomeGatewayStreamImpl,
        private val displayManager: IHgwDashboardDisplayManager,
        private val languageService: LanguageService
) : BasePresenter<TimeRuleContracts.ManageTimeRuleView, TimeRuleContracts.TimeRuleFlowRouter, HgwSelfcareInteractor>(view, router, interactor),
        TimeRuleContracts.ManageTimeRuleActions {

    private var homeId: String? = null

    override fun onCreate() {
        super.onCreate()
        load()
    }

    private fun load() {
        mView.showLoading()
        // An empty home id from the view is sent as null.
        mCompositeDisposable.add(mInteractor.loadHome(mView.getSessionId(), mView.getHomeId().ifEmpty { null }, null, null)
                .flatMap { home ->
                    val id = home.id ?: ""
                    // Only the first load subscribes to changes, so reloads do not add more
                    // subscriptions. A home without an id is used as an empty string.
                    if (homeId == null) {
                        homeId = id
                        followChanges(id)
                    }
                    dataManager.getTimeRules(id)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ answer ->
                    mView.setCreateVisible(displayManager.canManageTimeRules(homeId ?: ""))
                    mView.showRules(answer.rules.orEmpty())
                }, { error ->
                    ErrorLogger.log(error)
                    mView.showError(languageService.t(R.string.hgw_load_failed))
                }))
    }

    /**
     * Rules made, changed or deleted on the rule screens: the list is loaded again, or the failure
     * is shown.
     */
    private fun followChanges(homeId: String) {
        val changes = listOfNotNull(stream.createTimeRuleStatus(homeId), stream.updateTimeRuleStatus(homeId),
                stream.deleteTimeRuleStatus(homeId)).map { it.skip(1) }
        mCompositeDisposable.add(Observable.merge<StreamData<CreateTimeRuleResponse>>(changes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    when (data.status) {
                        // A success that carries no data does nothing.
                        StreamData.Status.SUCCESS -> if (data.data != null) load()
                        // Errors of type IgnoreTransactionException are dropped without a message.
                        StreamData.Status.ERROR -> if (data.throwable !is IgnoreTransactionException) {
                            ErrorLogger.log(data.throwable)
                            mView.showError(languageService.t(R.string.hgw_rule_save_failed))
                        }
                        else -> {}
                    }
                })
    }

    override fun onCreateRuleClicked() {
        mRouter.openBottomSheet(null, mView.getSessionId(), homeId ?: return, null)
    }

    override fun onRuleClicked(rule: TimeRuleDetailResponse) {
        mRouter.openDetailScreen(rule, mView.getSessionId(), homeId ?: return, null)
    }
}
