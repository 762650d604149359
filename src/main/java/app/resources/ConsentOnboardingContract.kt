package app.resources

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment

/**
 * The home gateway's consent onboarding (ConsentOnboardingView): its pages one after the other,
 * ending with the consent that activates the home gateway's services.
 */
interface ConsentOnboardingContract {

    interface View : BaseView2<Presenter>, LifecycleAwareView {
        /**
         * Shows the page in place of the one before it.
         */
        fun showFragment(fragment: OnboardingBaseFragment?, animated: Boolean)

        fun getProductId(): String

        fun getHomeId(): String

        fun getAnalyticsData(): HashMap<String, String>?

        /**
         * Takes the page shown last off the back stack.
         */
        fun clearFragments()
    }

    interface Presenter : BaseView {
        /**
         * Shows the first page.
         */
        fun start()

        /**
         * The button of the page was tapped.
         */
        fun onPageDone(page: OnboardingBaseFragment)
    }
}
