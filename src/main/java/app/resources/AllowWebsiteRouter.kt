/*
 * Builds the allow-website dialog for WebsiteProtectionContract through IHomeGatewayBuilder, using
 * this router's context; callers such as InternetSecurityWebsitesPresenter.removeWebsite show it.
 */
package app.resources

import android.content.Context
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder

internal class AllowWebsiteRouter(private val context: Context, private val builder: IHomeGatewayBuilder) : ContextNavigator(context), WebsiteProtectionContract.Router {
    override fun createWebsiteDialog(homeId: String, threatId: String): BaseDialogFragment<*> {
        return builder.provideAllowWebsiteDialogFragment(context, homeId, threatId)
    }
}
