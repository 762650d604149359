/*
 * Drives the consent screen. Confirming shows loading and opens the privacy or new-consent sheet
 * with the view's consents, and resuming clears loading. Privacy availability is read from
 * privacyConfig. Error messages come from a RetrofitException's originalException: "" when its
 * message is null or empty, and null otherwise.
 */
package app.resources

import app.resources.ConsentsContract.ConsentsCallback
import app.resources.ConsentsContract.ConsentsPresenter
import app.resources.ConsentsContract.ConsentsRouter
import app.resources.ConsentsContract.ConsentsView2
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider
import com.meldalio.oneapp.core.api.exception.RetrofitException

class ConsentsPresenterImpl(
    view: ConsentsView2,
    router: ConsentsRouter,
    callback: ConsentsCallback,
    private val settingsManager: ConsentRepository,
    private val cmsSettingsProvider: ISettingCmsSettingsProvider,
    private val settingsTracker: AnalyticsTracker,
    private val privacyConfig: ServiceLocator
) :
    BasePresenter<ConsentsView2, ConsentsRouter, ConsentsCallback>(view, router, callback), ConsentsPresenter {

    override fun onConfirm() {
        mView.setLoading(true)
        // toList() builds a separate list, so the sheet gets the consents as they were at confirm
        // time.
        val selectedConsents = mView.getConsents().toList()
        // Both branches pass the view's onboarding flag through, so the opened sheet knows which
        // flow it serves.
        return if (mView.isPrivacyFlow()) {
            mRouter.openPrivacySheet(selectedConsents, mView.isOnboarding())
        } else {
            mRouter.openNewConsentSheet(selectedConsents, mView.isOnboarding())
        }
    }

    override fun onResume() {
        // onConfirm leaves loading on, and only this call turns it off, so the indicator stays
        // until the screen resumes.
        super.onResume()
        mView.setLoading(false)
    }

    override fun isPrivacyEnabled(): Boolean {
        return privacyConfig.isPrivacyEnabled()
    }

    override fun getErrorMessage(e: Throwable) = (e as? RetrofitException)?.originalException?.let {
        if (it.message.isNullOrEmpty()) {
            ""
        } else {
            it.message
        }
    }
}
