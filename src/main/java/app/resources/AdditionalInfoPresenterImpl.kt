/*
 * Presents the additional-info screen. Each resume turns on restricted access in the session
 * preferences, and getFragment passes the view's username to the router to build the fragment.
 */
package app.resources

import androidx.fragment.app.Fragment
import app.resources.AdditionalInfoContract.AdditionalInfoPresenter
import app.resources.AdditionalInfoContract.AdditionalInfoRouter
import app.resources.AdditionalInfoContract.AdditionalInfoView
import com.meldalio.oneapp.core.api.exception.RetrofitException

class AdditionalInfoPresenterImpl(
    view: AdditionalInfoView,
    private var sessionTracker: AuthPreferences,
    router: AdditionalInfoRouterImpl
) : BasePresenter<AdditionalInfoView, AdditionalInfoRouter, Interactor<AdditionalInfoPresenter>>(view, router), AdditionalInfoPresenter {

    override fun onResume() {
        super.onResume()
        sessionTracker.setRestrictedAccessEnabled(true)
    }

    override fun getFragment(): Fragment {
        return mRouter.getAdditionalFragment(mView.getUsername())
    }

    /**
     * Uses the cause of a RetrofitException. It yields that cause's message, or "" when the
     * message is null or empty, and null for any other throwable or a missing cause.
     */
    override fun getErrorMessage(e: Throwable) = (e as? RetrofitException)?.cause?.let {
        if (it.message.isNullOrEmpty()) {
            ""
        } else {
            it.message
        }
    }
}
