/*
 * Declares the view, interactor, presenter and router interfaces of a consent screen; the view and
 * interactor are typed to the presenter so they can call back into it. The view supplies the
 * asset, consent list and parameters and shows loading. The presenter receives lifecycle and
 * button events plus errors, the interactor sends an UpdateConsentRequest, and the router opens
 * consent settings and builds link views.
 */
package app.resources

import android.view.ViewGroup
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components.HgwOnboardingConsentItemView
import com.meldalio.oneapp.homegatewayinterface.data.request.UpdateConsentRequest
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

internal class ConsentContracts {

    companion object

    internal interface ConsentView : BaseView2<ConsentPresenter> {
        fun asset(): IManageableAsset

        fun consentList(): ConsentListResponse

        fun consentParams (): HashMap<String, String>

        fun isConsentChecked(position: Int, state: Boolean): Boolean

        fun setConsentsEnabled(enabled:Boolean)

        fun consentUrl(): String

        fun bindConsentItem(consentItem: HgwOnboardingConsentItemView, parent: ViewGroup)

        fun showLoading()

        fun hideLoading()

        fun runOnUi(toRun: Runnable)

        fun title(): String
    }

    internal interface ConsentInteractor : Interactor<ConsentPresenter> {
        fun updateConsent(updateConsentRequest: UpdateConsentRequest)

    }

    internal interface ConsentPresenter : MvpPresenter {
        fun onRetry()

        fun onError(error: Throwable)

        fun onClose()

        fun onCreated()

        fun onConfirm()

    }

    internal interface ConsentRouter : BaseCmdFactory {

        fun openConsentSettings(consentTexts: ConsentResponse)

        /**
         * ConsentRouterImpl passes both lists unchanged to SettingNavigator.createListView.
         */
        fun createConsentLinks(urls: List<String>, titles: List<String>): ViewGroup
    }
}
