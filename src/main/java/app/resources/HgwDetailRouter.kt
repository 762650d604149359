package app.resources

import android.os.Bundle
import android.view.ViewGroup
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import com.meldalio.oneapp.setting.components.hgwconsent.detail.readmoredetail.HgwReadMoreBottomSheetFragment

/**
 * Opens a consent's full text in a bottom sheet over the consents screen and builds the buttons of
 * a consent's links.
 */
class HgwDetailRouter(context: android.content.Context, private val settingNavigator: SettingNavigator) : BaseRouter(context), HgwDetailContract.Router {

    override fun openConsentDetail(consent: ConsentResponse) {
        val fragment = HgwReadMoreBottomSheetFragment()
        fragment.arguments = Bundle().apply { putSerializable("Extra.Consent", consent) }
        mFragmentCallback?.openFullBottomSheetFragment(fragment)
    }

    override fun createLinkView(urls: List<String>, titles: List<String>): ViewGroup =
            settingNavigator.createListView(mContext, urls, titles)
}
