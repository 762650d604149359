package common

import android.view.View
import android.view.ViewGroup
import app.resources.BaseView
import app.resources.BaseView2
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components.HgwOnboardingConsentItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

/**
 * The home gateway's consent sheet of a service (ConsentFragment): the consents of the service's
 * home gateway, each with a checkbox, accepted all at once or as ticked.
 */
interface ConsentContract {

    interface Presenter : BaseView {
        /**
         * Either accept button was tapped; runs before the accept itself.
         */
        fun onAcceptClicked()

        fun acceptAll()

        fun acceptSelected()
    }

    interface ConsentView : BaseView2<Presenter> {
        val analyticsData: HashMap<String, String>

        val productId: String

        val homeId: String?

        val asset: IManageableAsset

        /**
         * The consents to answer; null when the sheet was opened without them.
         */
        val consentResponse: ConsentListResponse?


        fun addConsentItem(consentItemView: HgwOnboardingConsentItemView, view: ViewGroup)

        /**
         * Closes the sheet as its close button does.
         */
        fun triggerNavigationClick()

        fun showConfirmDialog(confirmAction: Runnable)

        fun setAcceptSelectedEnabled(enabled: Boolean)

        fun isConsentChecked(index: Int, inverse: Boolean): Boolean

        fun updateButtonLabels()

        fun setNavigationClickListener(clickListener: View.OnClickListener)

        fun getViewById(id: Int): View?

        fun clearViewCache()
    }
}
