/*
 * Declares the roles of the manageable-assets listing. The interactor pushes either assets and
 * bundles or an error into the presenter, which builds one contact row per asset in the view. The
 * router opens an asset when its row is clicked and renames it when the row's rename action is
 * used.
 */
package app.resources

import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView
import com.meldalio.oneapp.service.data.entities.profile.Bundle
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

class ManageableAssetsContract {
    interface ManageableAssetsView : BaseView2<ManageableAssetsPresenter> {
        fun endLoading(showList : Boolean)
        fun addItemView(view : ContactListItemView, showDivider : Boolean)
        /** Gives the row its rename action, which the click runs. */
        fun addRenameAction(view : ContactListItemView, onClick : () -> Unit)
    }

    interface ManageableAssetsInteractor : Interactor<ManageableAssetsPresenter> {
    }

    interface ManageableAssetsPresenter : BaseView {
        fun showAssets(assets: List<ManageableAsset>, bundles: List<Bundle>)
        fun showError()
    }

    interface ManageableAssetsRouter : BaseCmdFactory {
        fun openAsset(data : IManageableAsset)
        fun renameAsset(data : ManageableAsset)
    }
}
