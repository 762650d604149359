/*
 * Starts the consents screen of one home-gateway product as a new activity, using an intent the
 * setting navigator builds from the product and its service.
 */
package app.resources

import android.content.Context
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

/**
 * Opens the consents of a home-gateway product, from the settings.
 */
class HgwItemRouter(context: Context, private val settingNavigator: SettingNavigator) : BaseRouter(context), HgwItemContract.Router {

    override fun openProduct(product: HgwProductMapping, asset: IManageableAsset) {
        mContext.startActivity(settingNavigator.createAssetIntent(mContext, product, asset, true))
    }
}
