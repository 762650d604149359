/*
 * Builds the closing screen of the setup. On creation it looks up the home's name through the
 * view's home id and shows a title, a message and a button text from the language service. A
 * missing home or an empty name gives the unnamed message. The button hands the view's sid and
 * home id to the router.
 */
package app.resources

import javax.inject.Inject

/**
 * The end of the setup: the home the setup made, by its name, and the way into its home gateway.
 */
class SuccessPresenter(
        view: RouterSetupContract.SuccessView,
        router: RouterSetupContract.Router
) : BasePresenter<RouterSetupContract.SuccessView, RouterSetupContract.Router, Any>(view, router),
        RouterSetupContract.SuccessActions {

    @Inject
    lateinit var mDataManager: CapabilityMapper

    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Injection in init fills both lateinit fields before onCreate reads them; reading one earlier
     * would throw.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        val name = mDataManager.homeResponses[mView.getHomeId()]?.name
        val message = if (name.isNullOrEmpty()) mLanguageService.t(R.string.hgw_setup_success_text)
                else mLanguageService.t(R.string.hgw_setup_success_named_text, name)
        mView.showTexts(mLanguageService.t(R.string.hgw_setup_success_title), message,
                mLanguageService.t(R.string.hgw_setup_success_button))
    }

    override fun onOpenHomeGatewayClicked() {
        mRouter.openHomeGateway(mView.getSid(), mView.getHomeId())
    }
}
