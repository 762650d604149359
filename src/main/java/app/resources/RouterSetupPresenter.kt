package app.resources

/**
 * The setup screen: it starts on the step that joins the router's Wi-Fi, and back before the end
 * asks on the interrupted screen whether to leave.
 */
class RouterSetupPresenter(
        view: RouterSetupContract.View,
        router: RouterSetupContract.Router
) : BasePresenter<RouterSetupContract.View, RouterSetupContract.Router, Any>(view, router), RouterSetupContract.Presenter {

    override fun onCreate() {
        super.onCreate()
        if (!mView.hasStep()) {
            mRouter.showConnectRouterWifi()
        }
    }

    override fun onBackPressed(): Boolean {
        if (mView.isInterruptedShown()) {
            return false
        }
        mRouter.showSetupInterrupted()
        return true
    }
}
