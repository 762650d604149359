/*
 * Opens a consent's detail screen by having the navigator build an intent from the consent and
 * starting it from the router's context.
 */
package app.resources

import android.content.Context
import app.resources.ConsentContracts2.ConsentRouter as ConsentRouterContract
import com.meldalio.oneapp.setting.api.model.Consent

class ConsentRouter(context: Context, private val intentFactory: SettingNavigator) : BaseRouter(context), ConsentRouterContract {

    override fun openConsentDetail(item: Consent) {
        val intent = intentFactory.createItemIntent(mContext, item as ServiceItem2)
        mContext.startActivity(intent)
    }
}
