/*
 * Declares the contracts for a screen that checks a feature flag through isEnabled and has the
 * router open URLs.
 */
package app.resources

class WebNavigationContracts {

    interface WebNavigationModule : BaseView2<WebNavigationActions>

    interface WebNavigationActions : BaseView {

        fun isEnabled(): Boolean
        override fun openUrl(url: String)

    }

    interface WebNavigationView : BaseModule<WebNavigationActions>

    interface WebNavigationRouter : BaseCmdFactory {

        fun openUrl(url: String)

    }

}
