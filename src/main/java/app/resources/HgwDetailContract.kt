package app.resources

import android.view.ViewGroup
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.setting.components.hgwconsent.detail.components.HgwConsentItemView

/**
 * The consents of one home-gateway product: a checkbox row for each consent and a submit button
 * that stores the choices.
 */
class HgwDetailContract {

    interface View : BaseView2<Presenter> {
        fun getAsset(): IManageableAsset

        fun getProduct(): HgwProductMapping

        /**
         * True when the screen was opened from the settings rather than from the home-gateway
         * setup.
         */
        fun isFromSettings(): Boolean

        fun addConsentItem(view: HgwConsentItemView, multipleUrlView: ViewGroup)

        fun setListEmptyVisible(isVisible: Boolean)

        fun setFooterVisible(isVisible: Boolean)

        fun setProgressVisible(isVisible: Boolean)

        fun setSubmitLoading(isVisible: Boolean)

        fun setSubmitEnabled(isEnabled: Boolean)

        fun showRevokeConfirmation(okRunnable: Runnable)

        /**
         * True when the checkbox of the consent at index differs from the given state.
         */
        fun isConsentChecked(index: Int, isChecked: Boolean): Boolean

        fun finish()

        /**
         * The consent rows ask whether the consent at index was changed from its granted state.
         */
        fun isConsentEditable(index: Int, isGranted: Boolean): Boolean = isConsentChecked(index, isGranted)

        /**
         * The consent rows report whether any consent differs from its stored state; only then can
         * the choices be submitted.
         */
        fun setHasChanges(hasChanges: Boolean) = setSubmitEnabled(hasChanges)
    }

    interface Presenter : BaseView {
        fun onSubmitClicked()

        fun onConsentsLoaded(consents: List<ConsentResponse>)

        fun onConsentsFailed()

        fun onConsentsSaved()

        fun onSaveFailed()
    }

    interface Interactor : app.resources.Interactor<Presenter> {
        fun loadConsents(productId: String, fromSettings: Boolean)

        fun saveConsents(productId: String, fromSettings: Boolean, granted: Map<String, Boolean>)
    }

    interface Router : BaseCmdFactory {
        /**
         * Opens the full text and links of the consent in a bottom sheet.
         */
        fun openConsentDetail(consent: ConsentResponse)

        /**
         * The buttons of the consent's links, one for each url.
         */
        fun createLinkView(urls: List<String>, titles: List<String>): ViewGroup
    }
}
