/*
 * Navigates from the assets listing. Opening an asset starts the activity that SettingNavigator
 * builds for it. Renaming casts the context to ServiceRenameListener, so the context must
 * implement that interface, and hands over the asset wrapped in a new ServiceItem.
 */
package app.resources

import android.content.Context
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

internal class ManageableAssetsRouterImpl(context: Context, private val intentFactory : SettingNavigator) : BaseRouter(context), ManageableAssetsContract.ManageableAssetsRouter {

    override fun openAsset(data: IManageableAsset) {
        mContext.startActivity(intentFactory.createAssetSecondaryIntent(mContext, data))
    }

    /** The listing, a ServiceRenameListener, opens the renaming of the asset under its shown name. */
    override fun renameAsset(data: ManageableAsset) {
        (mContext as ServiceRenameListener).openRenameService(data.label ?: data.name, ServiceItem().apply { asset = data })
    }
}
