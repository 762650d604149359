/*
 * Declares the consent screen's contract. The view reports loading, privacy-flow and onboarding
 * state and supplies the consents. The presenter confirms them, and the router opens a consent or
 * privacy bottom sheet.
 */
package app.resources

import android.view.View

import com.meldalio.oneapp.setting.api.model.Consent

class ConsentsContract {

    interface ConsentsView2: BaseView2<ConsentsPresenter> {
        fun setLoading(isLoading: Boolean)
        /**
         * Decides which sheet onConfirm opens: the privacy sheet when true, otherwise the
         * new-consent sheet.
         */
        fun isPrivacyFlow(): Boolean
        fun isOnboarding(): Boolean
        fun getConsents(): List<Consent>
    }

    /**
     * The consent summary screen shown after sign-in.
     */
    interface ConsentsView : ConsentsView2 {
        fun getSummaryImageView(): View
        fun getTitleText(): CharSequence
        fun closeScreen()
    }

    interface ConsentsPresenter : BaseView {
        fun onConfirm()
        fun isPrivacyEnabled(): Boolean
    }

    interface ConsentsRouter : BaseCmdFactory {
        fun openNewConsentSheet(consents: List<ServiceItem2>, isOnboarding: Boolean)
        fun openPrivacySheet(consents: List<ServiceItem2>, isOnboarding: Boolean)
    }

    interface ConsentsCallback: BaseInteractorContract<ConsentsPresenter>
}
