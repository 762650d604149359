/*
 * Routes in-flight screen navigation. Help items open in a bottom sheet through mFragmentCallback,
 * while onboarding and the system Wi-Fi settings start as activities from the held context.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType

class InFlightHelpScreen (private val context: Context,
                          private val inFlightFactory : InFlightLandingFactory,
                          private val helpItemBuilder: ContextualHelpFactory)
    : BaseRouter(context) ,
        InFlightContract.InFlightNavigator
{

    override fun showHelpItem(contextualHelpItem: ContextualHelpItem,
                              itemType: ContextualHelpItemType) {
        mFragmentCallback.openBottomSheetFragment(ContextualHelpFactory.provideContextualHelp(contextualHelpItem, itemType ,null, null));
    }

    override fun openOnboarding() {
        context.startActivity(InFlightLandingFactory.createOnBoardingIntent(context));
    }

    // Opens the system Wi-Fi settings screen through the platform action rather than through an
    // app activity.
    override fun openWifiSettings() {
        context.startActivity(Intent (Settings.ACTION_WIFI_SETTINGS));
    }
}
