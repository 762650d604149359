/*
 * Passes null as the module to BasePresenter and needs no module. isFeatureEnabled reports
 * featureFlags.isEnabled().
 */
package app.resources

class WebSettingsPresenter(
        view: WebSettingsContracts.WebSettingsView,
        router: WebSettingsContracts.WebSettingsRouter,
        private val settingsService: LanguageService,
        private val featureFlags: ServiceLocator
) : BasePresenter<WebSettingsContracts.WebSettingsView, WebSettingsContracts.WebSettingsRouter, WebSettingsContracts.WebSettingsModule>(view, router, null),
        WebSettingsContracts.WebSettingsActions {

    private val module: WebSettingsContracts.WebSettingsModule? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun isFeatureEnabled(): Boolean {
        return featureFlags.isEnabled()
    }

    /**
     * Hands the URL to the router unchanged, whatever isFeatureEnabled returns.
     */
    override fun openUrl(url: String) {
        mRouter.openUrl(url)
    }

}
