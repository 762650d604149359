package app.resources

import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import io.reactivex.Observable

/**
 * Lists the user's home-gateway products as rows; a row opens the consents of its product. The
 * section is a view added to a screen that is already created, so the products are requested when
 * the presenter is first bound to that screen's lifecycle rather than on its CREATE event.
 */
class HgwItemPresenter(
        view: HgwItemContract.View,
        router: HgwItemContract.Router,
        interactor: HgwItemContract.Interactor
) : BasePresenter<HgwItemContract.View, HgwItemContract.Router, HgwItemContract.Interactor>(view, router, interactor),
        HgwItemContract.Presenter {

    private var requested = false

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        super.bindToLifecycle(lifecycle)
        if (!requested) {
            requested = true
            mInteractor.init()
            mInteractor.loadProducts()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mInteractor.destroy()
    }

    override fun onProductsLoaded(products: List<Pair<IManageableAsset, HgwProductMapping>>) {
        if (products.isEmpty()) {
            return
        }
        mView.showContainer()
        products.forEachIndexed { index, (asset, product) ->
            val item = ContactListItemView(mView.viewContext)
            item.setContactInfo(object : ContactDisplayView.ContactInfo {
                override fun getLabel(): String = product.name ?: ""

                // The second line names the service the home gateway belongs to.
                override fun getPhoneNumber(): String = asset.label ?: asset.name ?: ""

                override fun getIconResId(): Int = AppResources2.DrawableIds.HGW_ICON

                override fun getFormattedName(nameFormatter: NameFormatter?): String = label

                override fun getBundleResId(): Int = 0

                override fun getCategoryIconResId(): Int? = null

                override fun hideContactBookInformation(): Boolean = true
            })
            item.setOnClickListener { mRouter.openProduct(product, asset) }
            mView.addContactItem(item, products.size > 1 && index < products.size - 1)
        }
    }
}
