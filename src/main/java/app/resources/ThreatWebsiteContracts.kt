package app.resources

import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatDetail
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

/**
 * Groups the MVP interfaces of the threat detail screen.
 */
internal class ThreatWebsiteContracts {

    companion object

    internal interface ThreatDetailInteractor : BaseInteractor<ThreatDetailPresenter> {
        fun loadThreatDetail(homeId: String)

        /**
         * Arguments are homeId first, then threatId; the presenter calls it in that order.
         */
        fun changeWebsiteAccess(homeId: String, threatId: String, allow: Boolean)
    }

    internal interface ThreatDetailPresenter : MvpPresenter {
        fun threatDetailError(): ErrorComposer<ThreatDetail>

        fun showThreatDetail(detail: ThreatDetail)

        fun updateWebsites(websites: List<ThreatWebsite>)

        fun addWebsite(homeId: String, threatId: String)

        fun removeWebsite(homeId: String, threatId: String)

        fun blockThreat()

        fun showProtectionInfo(title: CharSequence, subtitle: CharSequence)

        fun showAllowDialog(threatId: String)
    }

    internal interface ThreatDetailView : BaseView<ThreatDetailPresenter> {
        /**
         * Null means the presenter has to load the detail itself.
         */
        val threatDetail: ThreatDetail?

        fun setLoading(loading: Boolean)

        fun showDetail(detail: ThreatDetail)

        fun showDialog(dialog: BaseDialogFragment<*>)

        /**
         * Nullable. ThreatDetailPresenterImpl.blockThreat uses it with !!, so it must be set
         * before a reload.
         */
        val homeId: String?
    }

    internal interface ThreatDetailRouter : BaseRouter {
        fun openWebsites(homeId: String, websites: List<ThreatWebsite>)

        fun openProtectionInfo(title: CharSequence, subtitle: CharSequence)

        fun createAllowDialog(homeId: String, threatId: String): BaseDialogFragment<*>
    }
}
