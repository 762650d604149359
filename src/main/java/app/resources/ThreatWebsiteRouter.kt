/*
 * Opens the screens reached from the threat detail screen: a protection info bottom sheet, the
 * websites activity for a home, and the allow-website dialog, all built by IHomeGatewayBuilder.
 */
package app.resources

import android.content.Context
import androidx.fragment.app.Fragment
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

internal class ThreatWebsiteRouter(
    private val context: Context,
    private val builder: IHomeGatewayBuilder
) : ContextNavigator(context), ManageInternetSecurityContract.ThreatDetailRouter {

    override fun openProtectionInfo(title: CharSequence, subtitle: CharSequence) {
        // The builder's result is cast to Fragment before it is opened as a bottom sheet.
        mFragmentCallback.openBottomSheetFragment(
            builder.provideProtectionInfoFragment(
                title,
                subtitle,
                true
            ) as Fragment
        )
    }

    override fun openWebsites(homeId: String, websites: List<ThreatWebsite>) {
        // The builder must also be an HgwComponent; any other builder makes this cast throw
        // ClassCastException.
        context.startActivity((builder as HgwComponent).provideInternetSecurityWebsitesIntent(mContext, homeId, websites))
    }

    override fun createAllowDialog(homeId: String, threatId: String): BaseDialogFragment<*> {
        // Only builds the dialog; ManageInternetSecurityPresenter shows it.
        return builder.provideAllowWebsiteDialogFragment(context, homeId, threatId)
    }
}
