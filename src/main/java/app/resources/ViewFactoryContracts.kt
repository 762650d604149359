/*
 * Declares the contracts for building a ViewGroup from lists of URLs and link titles.
 * ViewFactoryView and ViewFactoryRouter both declare createView, and SettingsViewFactory
 * implements the router's version. View and Presenter form a separate pair in which the presenter
 * supplies createLinkView.
 */
package app.resources

import android.view.ViewGroup

class ViewFactoryContracts {

    interface ViewFactoryModule : BaseModule<ViewFactoryView>

    interface ViewFactoryView : BaseView {

        fun createView(
            url: List<String>,
            linkTitle: List<String>
        ): ViewGroup

    }

    interface ViewFactoryPresenter : BaseView2<ViewFactoryView>

    interface ViewFactoryRouter : BaseCmdFactory {

        /**
         * Has the same signature as ViewFactoryView.createView, so a view can hand the call
         * straight to the router.
         */
        fun createView(
            url: List<String>,
            linkTitle: List<String>
        ): ViewGroup

    }

    /**
     * The read-more sheet of a home-gateway consent, which shows the consent's links through
     * [Presenter.createLinkView].
     */
    interface View : BaseModule<Presenter> {

        fun setNavigationClickListener(listener: android.view.View.OnClickListener)

    }

    interface Presenter : BaseView {

        fun createLinkView(
            urls: List<String>,
            linkTitles: List<String>
        ): ViewGroup

    }

}
