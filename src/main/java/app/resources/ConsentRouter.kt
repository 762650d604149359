package app.resources

import android.content.Context
import com.meldalio.oneapp.setting.api.model.Consent

class ConsentRouter(context: Context, private val intentFactory: SettingNavigator) : BaseRouter(context), ConsentRouterContract {

    override fun openConsentDetail(item: Consent) {
        // The cast throws ClassCastException unless the consent is a ConsentDetailItem.
        val intent = intentFactory.createItemIntent(mContext, item as ConsentDetailItem)
        mContext.startActivity(intent)
    }
}
