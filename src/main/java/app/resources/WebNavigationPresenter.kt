/*
 * Passes null as the module to BasePresenter and needs no module. isEnabled reports
 * featureFlags.isEnabled().
 */
package app.resources

class WebNavigationPresenter(
        view: WebNavigationContracts.WebNavigationView,
        router: WebNavigationContracts.WebNavigationRouter,
        private val settingsService: LanguageService,
        private val featureFlags: ServiceLocator
) : BasePresenter<WebNavigationContracts.WebNavigationView, WebNavigationContracts.WebNavigationRouter, WebNavigationContracts.WebNavigationModule>(view, router, null),
        WebNavigationContracts.WebNavigationActions {

    private val module: WebNavigationContracts.WebNavigationModule? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun isEnabled(): Boolean {
        return featureFlags.isEnabled()
    }

    /**
     * Hands the URL to the router unchanged, with no check of isEnabled here.
     */
    override fun openUrl(url: String) {
        mRouter.openUrl(url)
    }

}
