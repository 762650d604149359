/*
 * Turns the profile's manageable assets into contact rows. onCreate starts the interactor, which
 * later calls showAssets or showError. The assets are reordered together with their bundles, and
 * each one gets a ContactListItemView showing its label, name and icon; clicking the row opens the
 * asset and its rename action renames it. An empty list or an error ends loading with the list
 * hidden.
 */
package app.resources

import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView
import com.meldalio.oneapp.service.data.entities.profile.Bundle
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

internal class ManageableAssetsPresenterImpl(view: ManageableAssetsContract.ManageableAssetsView, router: ManageableAssetsContract.ManageableAssetsRouter, interactor: ManageableAssetsContract.ManageableAssetsInteractor, private val profileUtil : ProfileUtil)
    : BasePresenter<ManageableAssetsContract.ManageableAssetsView, ManageableAssetsContract.ManageableAssetsRouter, ManageableAssetsContract.ManageableAssetsInteractor>(view, router, interactor), ManageableAssetsContract.ManageableAssetsPresenter {

    override fun onCreate() {
        super.onCreate()
        // Starting the interactor subscribes to the profile stream, which drives showAssets and
        // showError.
        mInteractor.init()
    }

    override fun showAssets(assets: List<ManageableAsset>, bundles: List<Bundle>) {
        if (assets.isNotEmpty()) {
            mView.endLoading(true)
            profileUtil.reOrderManageableAssets(assets, bundles).forEachIndexed { index, asset ->
                val item = ContactListItemView(mView.viewContext)
                // A divider goes under every row but the last, judged against the original assets
                // size: with three assets, indexes 0 and 1 get one and index 2 gets none.
                mView.addItemView(item, index != assets.size - 1)
                item.setContactInfo(object : ContactDisplayView.ContactInfo {
                    override fun getLabel(): String {
                        return asset.label ?: ""
                    }

                    override fun getPhoneNumber(): String {
                       // The asset name stands in as the phone number, and getFormattedName
                       // returns it as well, so the formatter passed in has no effect on the text.
                       return asset.name ?: ""
                    }

                    override fun getIconResId(): Int? {
                        return asset.categoryIconResId
                    }

                    override fun getFormattedName(nameFormatter: NameFormatter): String {
                        return getPhoneNumber()
                    }

                    override fun getBundleResId() : Int? = 0
                    override fun getCategoryIconResId(): Int? = null
                    override fun hideContactBookInformation(): Boolean = true

                })
                item.setOnClickListener { mRouter.openAsset(asset as IManageableAsset) }
                mView.addRenameAction(item) { mRouter.renameAsset(asset) }
            }
        } else {
            mView.endLoading(false)
        }
    }

    override fun showError() {
        mView.endLoading(false)
    }
}
