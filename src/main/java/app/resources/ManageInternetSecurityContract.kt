/*
 * Declares the roles of a threat-detail screen for a home's internet security. The interactor
 * loads a threat's detail and changes a website's access for a home. The presenter receives those
 * results and the user's actions. The view shows the detail, the loading state and dialogs. The
 * router opens the websites list and the protection info, and builds the allow dialog. The
 * contract has only interfaces and an empty companion, so the order of calls is set by the classes
 * that implement it.
 */
package app.resources

import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

class ManageInternetSecurityContract {

    companion object

    interface ThreatDetailInteractor : Interactor<ThreatDetailPresenter> {
        fun loadThreatDetail(homeId: String)

        /**
         * One call covers both directions: allow set to true lets the website through, and false
         * blocks it.
         */
        fun changeWebsiteAccess(homeId: String, threatId: String, allow: Boolean)
    }

    interface ThreatDetailPresenter : MvpPresenter {
        fun threatDetailError(): ConsentStream<ThreatDetail>

        fun showThreatDetail(detail: ThreatDetail)

        fun showAllWebsites(websites: List<ThreatWebsite>)

        fun allowWebsite(homeId: String, threatId: String)

        /**
         * Unlike allowWebsite, threatId is nullable here, so an implementation has to handle a
         * missing id.
         */
        fun blockWebsite(homeId: String, threatId: String?)

        fun blockThreat()

        fun showInfo(title: CharSequence, subtitle: CharSequence)

        fun onAllowWebsiteClicked(threatId: String?)
    }

    interface ThreatDetailView : BaseView2<ThreatDetailPresenter> {
        fun getThreatDetail(): ThreatDetail?

        fun setLoading(loading: Boolean)

        fun showThreatDetail(threatDetail: ThreatDetail)

        fun showDialog(baseDialogFragment: BaseDialogFragment<*>)

        /**
         * The user confirmed allowing the website: the row shows the request running while the
         * presenter sends it.
         */
        fun allowWebsite(homeId: String, threatId: String)

        /**
         * Nullable. ManageInternetSecurityPresenter.blockThreat uses it with !!, so it must be set
         * before a reload.
         */
        fun getHomeId(): String?
    }

    interface ThreatDetailRouter : BaseCmdFactory {
        fun openWebsites(homeId: String, websites: List<ThreatWebsite>)

        fun openProtectionInfo(title: CharSequence, subtitle: CharSequence)

        fun createAllowDialog(homeId: String, threatId: String): BaseDialogFragment<*>
    }
}
