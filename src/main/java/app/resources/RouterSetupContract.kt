package app.resources

/**
 * The first-time setup of a service's home gateway (router): the user joins the router's Wi-Fi,
 * the app then makes the service's home on the server; a failure, a help sheet, the router's
 * manual and an interrupted setup each have their own screen, and a made home ends on the success
 * screen.
 */
interface RouterSetupContract {

    /**
     * Moves between the screens of the setup, within the setup screen (OnboardingActivity) and
     * out of it.
     */
    interface Router {
        fun showConnectRouterWifi()

        /**
         * The setup failed: notFound when the service has no such gateway, otherwise the router
         * could not be reached.
         */
        fun showConnectionFailed(notFound: Boolean)

        /**
         * Back to the step that joins the router's Wi-Fi, to try again.
         */
        fun retrySetup()

        fun showSetupHelp()

        fun showCheckManual()

        fun closeSheet()

        fun showSetupInterrupted()

        fun continueSetup()

        fun quitSetup()

        fun openSuccess(sid: String, homeId: String)

        fun openHomeGateway(sid: String, homeId: String)
    }

    /** The setup screen itself, which holds the steps. */
    interface View : BaseView2<Presenter> {
        fun hasStep(): Boolean

        fun isInterruptedShown(): Boolean
    }

    interface Presenter : MvpPresenter {
        /** Back leaves the setup only from its interrupted screen; before, it asks first. */
        fun onBackPressed(): Boolean
    }

    /** Join the router's Wi-Fi, then make the service's home. */
    interface ConnectRouterWifiView : BaseView2<ConnectRouterWifiActions> {
        fun getSid(): String

        fun getHgwProductId(): String

        fun getProductName(): String

        fun showTexts(title: CharSequence, description: CharSequence, button: CharSequence, help: CharSequence)

        fun showLoading(loading: Boolean)
    }

    interface ConnectRouterWifiActions : MvpPresenter {
        fun onConnectedClicked()

        fun onHelpClicked()
    }

    interface ConnectionFailedView : BaseView2<ConnectionFailedActions> {
        fun isNotFound(): Boolean

        fun showTexts(title: CharSequence, message: CharSequence, retry: CharSequence, manual: CharSequence)
    }

    interface ConnectionFailedActions : MvpPresenter {
        fun onRetryClicked()

        fun onCheckManualClicked()
    }

    /** A bottom sheet with a title, a text and one button. */
    interface SheetView<P> : BaseView2<P> {
        fun showTexts(title: CharSequence, text: CharSequence, button: CharSequence)
    }

    interface SetupHelpView : SheetView<SetupHelpActions>

    interface CheckManualView : SheetView<CheckManualActions>

    interface SetupHelpActions : MvpPresenter {
        fun onCheckManualClicked()
    }

    interface CheckManualActions : MvpPresenter {
        fun onDoneClicked()
    }

    interface SetupInterruptedView : BaseView2<SetupInterruptedActions> {
        fun showTexts(title: CharSequence, message: CharSequence, resume: CharSequence, quit: CharSequence)
    }

    interface SetupInterruptedActions : MvpPresenter {
        fun onContinueClicked()

        fun onQuitClicked()
    }

    interface SuccessView : BaseView2<SuccessActions> {
        fun getSid(): String

        fun getHomeId(): String

        fun showTexts(title: CharSequence, message: CharSequence, button: CharSequence)
    }

    interface SuccessActions : MvpPresenter {
        fun onOpenHomeGatewayClicked()
    }
}
