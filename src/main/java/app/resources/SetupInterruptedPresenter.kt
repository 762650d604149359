package app.resources

import javax.inject.Inject

/**
 * Shown when the user leaves the setup before it ends: continue where it stopped, or set the
 * router up later.
 */
class SetupInterruptedPresenter(
        view: RouterSetupContract.SetupInterruptedView,
        router: RouterSetupContract.Router
) : BasePresenter<RouterSetupContract.SetupInterruptedView, RouterSetupContract.Router, Any>(view, router),
        RouterSetupContract.SetupInterruptedActions {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        mView.showTexts(mLanguageService.t(R.string.hgw_setup_interrupted_title), mLanguageService.t(R.string.hgw_setup_interrupted_text),
                mLanguageService.t(R.string.hgw_setup_continue), mLanguageService.t(R.string.hgw_setup_later))
    }

    override fun onContinueClicked() {
        mRouter.continueSetup()
    }

    override fun onQuitClicked() {
        mRouter.quitSetup()
    }
}
