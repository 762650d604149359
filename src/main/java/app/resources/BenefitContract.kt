/*
 * Groups the interfaces of the benefit list feature: the screen view, the list view that
 * BenefitBannerPresenter implements to load data, the presenter callback it reports to, the
 * navigator that opens a benefit's details, and the click listener used by banner views.
 */
package app.resources

import com.meldalio.oneapp.service.api.response.BenefitResponse
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

class BenefitContract {

    /**
     * MVP Abstractions for display of a benefit list
     */
    interface BenefitScreenView : BaseView2<BenefitPresenter> {
        fun setTitle(title: String)
        fun setSubtitle(): String
        fun setLoading(loading: Boolean)
        fun setSpacing(spacing: Int)
        fun setItems(listOf: List<BaseItem<out Any>>)
        fun setDescription(description: CharSequence)
        fun finish()
        fun getTitle(): String
    }

    interface BenefitListView : BaseListView<BenefitPresenter> {
        fun loadBenefits()
    }

    interface BenefitPresenter : MvpPresenter {
        fun showLoading()
        /**
         * Receives the benefit response together with the item list, banners ahead of tiles, as
         * BenefitBannerPresenter builds it.
         */
        fun showBenefits(benefitResponse: BenefitResponse, benefitList: List<IBenefitItem>)
        fun onBenefitSelected(benefitItem: IBenefitItem, benefitTitle: String)
        fun showError()
        fun getCampaignId(): String
        fun getSubscriptionId(): String
        fun getCustomerId(): String
        /**
         * Applied with compose after results move to the main thread and before showBenefits or
         * showError runs.
         */
        fun getBenefitTransformer(): ConsentStream<Pair<BenefitResponse, List<IBenefitItem>>>
        fun onBenefitClicked(bannerItem: IBenefitItem)
    }

    /**
     * Navigation abstractions for transition to details
     */
    interface BenefitNavigator : BaseCmdFactory {
        fun openBenefitDetail(iBenefitItem: IBenefitItem, title: String, benefitTitle: String)
    }

    interface BenefitItemClickListener {
        fun onItemClick(banner: IBenefitItem)
    }

}
