/*
 * Opens the new-consent and privacy sheets as non-cancelable bottom sheets through
 * mFragmentCallback. Both fragments are built by settingBuilder from the given consents and
 * onboarding flag.
 */
package app.resources

import android.content.Context

class ConsentsRouterImpl(context: Context, private val settingBuilder: ConsentIntentFactory, private val privacyBuilder: MenuIntentFactory)
    : BaseRouter(context), ConsentsContract.ConsentsRouter {

    override fun openNewConsentSheet(consents: List<ServiceItem2>, isOnboarding: Boolean) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(settingBuilder.provideNewConsentFragment(consents, isOnboarding))
    }

    override fun openPrivacySheet(consents: List<ServiceItem2>, isOnboarding: Boolean) {
        mFragmentCallback.openNonCancelableBottomSheetFragment(settingBuilder.providePrivacyFragment(consents, isOnboarding))
    }
}
