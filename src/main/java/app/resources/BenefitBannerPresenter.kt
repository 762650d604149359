/*
 * Loads benefits by zipping two requests into one pair for the presenter callback: the benefit
 * response, and a list built from the campaign's banners and tiles. Work runs on the IO scheduler
 * and results come back on the main thread. The pair passes through the callback's transformer
 * before reaching showBenefits, and a failure in either request goes to showError instead. Each
 * subscription joins the shared composite disposable.
 */
package app.resources

import app.resources.BenefitContract.BenefitListView
import app.resources.BenefitContract.BenefitPresenter
import com.meldalio.oneapp.bannerinterface.IBannerDataManager
import com.meldalio.oneapp.service.api.response.BenefitResponse
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class BenefitBannerPresenter(
    private val benefitService: BenefitService,
    private val bannerDataManager: IBannerDataManager
) : RxPresenterBase<BenefitPresenter>(), BenefitListView {
    override fun loadBenefits() {
        mPresenter.showLoading()
        mCompositeDisposable.add(Single.zip(benefitService.getBenefits(mPresenter.getCampaignId(), mPresenter.getSubscriptionId(), mPresenter.getCustomerId()),
                bannerDataManager.benefitCampaignParameters(mPresenter.getCampaignId()).flatMap {
                    benefitService.fetchCampaign(it)
                            .map {
                                val list = arrayListOf<IBenefitItem>()
                                //add banners
                                if (it.benefitBanners != null) {
                                    // Banners are tagged type 2 and tiles type 1, and banners go
                                    // first, so two banners and three tiles give types [2, 2, 1,
                                    // 1, 1]; a null group is skipped, and if both are null the
                                    // list is empty.
                                    it.benefitBanners.forEach { banner -> banner.itemType = 2 }
                                    list.addAll(it.benefitBanners)
                                }
                                //add tiles
                                if (it.benefitTiles != null) {
                                    it.benefitTiles.forEach { banner -> banner.itemType = 1 }
                                    list.addAll(it.benefitTiles)
                                }
                                list
                            }
                },
                BiFunction { benefitResponse: BenefitResponse, iBenefitItems: List<IBenefitItem> ->
                    return@BiFunction Pair(benefitResponse, iBenefitItems)
                }).subscribeOn(Schedulers.io()).observeOn(mainThread()).compose(mPresenter.getBenefitTransformer()).subscribe({ pair -> mPresenter.showBenefits(pair.first, pair.second) }, { mPresenter.showError() }))
    }

    override fun refresh() {
        loadBenefits()
    }
}
