/*
 * Implements the consent router by delegating to SettingNavigator: consent settings open as a full
 * bottom sheet, and link views are built from the given urls and titles.
 */
package app.resources

import android.content.Context
import android.view.ViewGroup
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse

internal class ConsentRouterImpl(context: Context, private val settingNavigator: SettingNavigator) : ContextNavigator(context), ConsentContracts.ConsentRouter {

    override fun openConsentSettings(consentTexts: ConsentResponse) {
        mFragmentCallback.openFullBottomSheetFragment(settingNavigator.buildConsentItems(consentTexts, true))
    }

    override fun createConsentLinks(urls: List<String>, titles: List<String>): ViewGroup {
        return settingNavigator.createListView(mContext, urls, titles)
    }

}
