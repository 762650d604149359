package app.resources

import android.content.Context
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

internal class ManageableAssetsRouterImpl(context: Context, private val intentFactory : SettingNavigator) : BaseRouter(context), ManageableAssetsContract.ManageableAssetsRouter {

    /**
     * Starts the detail activity from mContext with the intent built by intentFactory for this
     * asset.
     */
    override fun openAsset(data: IManageableAsset) {
        mContext.startActivity(intentFactory.createAssetSecondaryIntent(mContext, data))
    }
}
