/*
 * Builds intents for the in-flight landing, onboarding and onboarding success screens.
 * createTaskStack queues the support intent from MenuIntentFactory first and the landing intent
 * second. The onboarding intents are companion functions, so callers such as InFlightHelpScreen
 * need no instance to build them.
 */
package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity
import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity
import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity
import dagger.Lazy

class InFlightLandingFactory(
        val settingsStore: LanguageService,
        val inFlightNavigator: InFlightSettingsSource,
        val eligibilityChecker: EligibilityChecker,
        val permissionChecker: PermissionChecker,
        val connectionMonitor: InFlightView,
        val credentialRepository: CmsDataManagerImpl,
        val tokenProvider: TokenProvider,
        val analyticsTracker: AnalyticsTracker,
        private val landingFactoryLazy: Lazy<MenuIntentFactory>,
        val wifiStateProvider: AnalyticsTracker2,
        val flightStateHolder: ContextualHelpProvider,
        val helpItemBuilder: ContextualHelpFactory,
        val resourceProvider: ContextualHelpTracker
) :InFlightFactory
{
    override fun createLandingIntent(context: Context): Intent {
        return Intent (context, InFlightLandingActivity::class.java)
    }

    override fun createTaskStack(context: Context,
                                 modified: Boolean): TaskStackBuilder {

        val builder = TaskStackBuilder.create(context)
        // MenuIntentFactory is resolved through dagger Lazy on the first get, and later calls
        // return that same instance. The modified flag is passed through unchanged.
        val dashboardIntent = landingFactoryLazy.get().createSupportIntent(context, modified)
        // Order matters: intents ends up with the support intent at index 0 and the landing intent
        // at index 1, whatever the value of modified.
        builder.intents.add(dashboardIntent)
        val landingIntent = createLandingIntent(context)
        builder.intents.add(landingIntent)
        return builder

    }

    companion object Factory {

        /**
         * JvmStatic exposes these companion functions as static methods for Java callers.
         */
        @JvmStatic
        fun createOnBoardingIntent(context: Context): Intent {
            return Intent(context, InFlightOnBoardingActivity::class.java)
        }

        @JvmStatic
        fun createOnBoardingSuccessIntent(context: Context): Intent {
            return Intent(context, OnBoardingSuccessActivity::class.java)
        }
    }
}
