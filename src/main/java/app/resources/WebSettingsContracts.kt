/*
 * Declares the contracts for a screen that checks a feature flag through isFeatureEnabled and has
 * the router open URLs.
 */
package app.resources

class WebSettingsContracts {

    interface WebSettingsModule : BaseView2<WebSettingsActions>

    interface WebSettingsActions : BaseView {

        override fun openUrl(url: String)

        fun isFeatureEnabled(): Boolean

    }

    interface WebSettingsView : BaseModule<WebSettingsActions>

    interface WebSettingsRouter : BaseCmdFactory {

        fun openUrl(url: String)

    }

}
