package app.resources

import javax.inject.Inject

/**
 * The sheet that points to the router's label and manual, where its Wi-Fi name and password are.
 */
class CheckManualPresenter(
        view: RouterSetupContract.CheckManualView,
        router: RouterSetupContract.Router
) : BasePresenter<RouterSetupContract.CheckManualView, RouterSetupContract.Router, Any>(view, router),
        RouterSetupContract.CheckManualActions {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        mView.showTexts(mLanguageService.t(R.string.hgw_setup_manual_title), mLanguageService.t(R.string.hgw_setup_manual_text),
                mLanguageService.t(R.string.hgw_setup_manual_done))
    }

    override fun onDoneClicked() {
        mRouter.closeSheet()
    }
}
