/*
 * Groups the interfaces for the tariff detail screen: a view with display callbacks and data
 * streams, a model for a single plan entry, a navigator, and the actions that
 * PlanTariffDetailPresenter implements. The presenter compares its responses against the view's
 * productId to discard stale ones and checks isLoaded and isSubscribed before subscribing in init.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData

class TariffDetailContract {

    interface TariffDetailView : BaseView {
        val tariff: Tariff
        val product: ServiceFilter?
        val productId: String
        val selectedIndex: Int
        /**
         * loadTariff applies this transformer through compose to the merged tariff stream.
         */
        val dataStream: ConsentStream<StreamData<ServiceFilter>>
        val priceStream: PriceStream

        fun updateProduct(productId: String, force: Boolean)
        fun showLoading()
        fun hideLoading()
        fun showContent()
        fun hideContent()
        fun showError(e: Throwable)
        fun showOptions()
        fun showProductPrice(item: ServiceFilter)
        fun showProductDetail(item: ServiceFilter)
        /**
         * Read with isLoaded in the presenter's init; if both return true, no productSource
         * subscription is added.
         */
        fun isSubscribed(): Boolean
        fun isLoaded(): Boolean
    }

    interface TariffDetailModel : BaseView2<TariffDetailView> {
        val planId: String?
        val title: String
        val subtitle: String?
        val priceLabel: String
        val price: String
        val description: String
        val product: ServiceFilter?

        fun isActive(): Boolean
        fun isSelected(): Boolean
        fun isFavorite(): Boolean
        fun setPlanName(planName: String)
        fun setOptions(options: List<ContractItem<*>>)
        fun setEnabled(enabled: Boolean)
        fun clearSelection()
        fun refreshPlan()
    }

    interface TariffDetailNavigator : BaseCmdFactory

    interface TariffDetailActions : Interactor<TariffDetailView> {
        fun showProductDetail(product: ServiceFilter?)
        fun fetchProduct(productId: String, step: ActionStep, force: Boolean)
        fun loadTariff(tariff: Tariff)
        fun fetchTariff(productId: String, tariff: Tariff, force: Boolean)
    }

    companion object
}
