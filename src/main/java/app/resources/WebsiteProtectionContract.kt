/*
 * Declares the interfaces that tie the website-protection screen together. The interactor's
 * changeWebsiteAccess answers through the Presenter's onWebsiteStatusChanged or onStatusError. The
 * router builds website dialogs that View2 can display with showDialog, and View2 also supplies
 * the home id and the threat websites and receives list items through setItems.
 */
package app.resources

import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

class WebsiteProtectionContract {
    interface Presenter : BaseView {
        fun loadWebsites()
        fun showWebsiteDetails(url: String, title: String)
        /**
         * websiteStatus is true when the returned status matches the requested action; shouldAllow
         * is the action that was requested.
         */
        fun onWebsiteStatusChanged(websiteUrl: String, websiteStatus: Boolean, shouldAllow: Boolean)
        fun onStatusError()
        fun addWebsite(websiteUrl: String, title: String?)
        fun showWebsites(websites: List<ThreatWebsite>)
        fun removeWebsite(websiteUrl: String?)
    }

    interface Router : BaseCmdFactory {
        /**
         * May return null, and showDialog takes a non-null dialog, so the result must be checked
         * before it is shown.
         */
        fun createWebsiteDialog(title: String, url: String): BaseDialogFragment<*>?
    }

    interface Interactor : app.resources.Interactor<Presenter> {
        fun changeWebsiteAccess(homeId: String, website: String, shouldAllow: Boolean)
    }

    interface View2 : BaseView2<Presenter> {
        fun showDialog(dialog: BaseDialogFragment<*>)
        fun setItems(items: List<BaseItem<*>>)
        fun showLoading()
        fun hideLoading()
        /**
         * Nullable, so callers must handle a screen with no home id.
         */
        fun getHomeId() : String?
        fun getThreatWebsites() : List<ThreatWebsite>

        /**
         * The user confirmed allowing the website in the dialog.
         */
        fun onWebsiteAllowConfirmed(homeId: String, websiteId: String)
    }

    companion object

}
