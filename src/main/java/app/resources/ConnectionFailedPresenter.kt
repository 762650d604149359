package app.resources

import javax.inject.Inject

/**
 * Says why the setup failed (the service has no such gateway, or the router could not be reached)
 * and offers to try again or to look in the router's manual.
 */
class ConnectionFailedPresenter(
        view: RouterSetupContract.ConnectionFailedView,
        router: RouterSetupContract.Router
) : BasePresenter<RouterSetupContract.ConnectionFailedView, RouterSetupContract.Router, Any>(view, router),
        RouterSetupContract.ConnectionFailedActions {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        val message = if (mView.isNotFound()) R.string.hgw_setup_failed_not_found else R.string.hgw_setup_failed_unreachable
        mView.showTexts(mLanguageService.t(R.string.hgw_setup_failed_title), mLanguageService.t(message),
                mLanguageService.t(R.string.hgw_retry), mLanguageService.t(R.string.hgw_setup_check_manual))
    }

    override fun onRetryClicked() {
        mRouter.retrySetup()
    }

    override fun onCheckManualClicked() {
        mRouter.showCheckManual()
    }
}
