package app.resources

import android.content.Context
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

/**
 * The home-gateway section of the consent settings: one row for each home-gateway product of the
 * user's services, each opening the consents of that product.
 */
class HgwItemContract {

    interface View {
        val viewContext: Context

        fun setPresenter(presenter: Presenter)

        /**
         * Adds a product row; isMultipleUrl shows the divider under it, for every row but the last.
         */
        fun addContactItem(view: ContactListItemView, isMultipleUrl: Boolean)

        /**
         * Shows the section, which stays hidden while the user has no home-gateway product.
         */
        fun showContainer()
    }

    interface Presenter : BaseView {
        /**
         * The home-gateway products of the user's services, each with the service it belongs to.
         */
        fun onProductsLoaded(products: List<Pair<IManageableAsset, HgwProductMapping>>)
    }

    interface Interactor : app.resources.Interactor<Presenter> {
        fun loadProducts()
    }

    interface Router : BaseCmdFactory {
        fun openProduct(product: HgwProductMapping, asset: IManageableAsset)
    }
}
