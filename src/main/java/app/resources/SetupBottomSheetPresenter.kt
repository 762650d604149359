package app.resources

import javax.inject.Inject

/**
 * The setup's help sheet: how to join the router's Wi-Fi, with the way on to the router's manual.
 */
class SetupBottomSheetPresenter(
        view: RouterSetupContract.SetupHelpView,
        router: RouterSetupContract.Router
) : BasePresenter<RouterSetupContract.SetupHelpView, RouterSetupContract.Router, Any>(view, router),
        RouterSetupContract.SetupHelpActions {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        mView.showTexts(mLanguageService.t(R.string.hgw_setup_help_title), mLanguageService.t(R.string.hgw_setup_help_text),
                mLanguageService.t(R.string.hgw_setup_check_manual))
    }

    override fun onCheckManualClicked() {
        mRouter.showCheckManual()
    }
}
