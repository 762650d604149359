/*
 * Drives the benefits screen: onCreate asks the interactor to load, and the interactor's results
 * come back through showLoading, showBenefits or showError. showBenefits turns the response and
 * its items into rows and sets the screen title, which later travels with a chosen benefit to its
 * detail screen. The campaign, subscription and customer ids are only stored and handed out by
 * their getters.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.BenefitResponse;
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/**
 * Presenter of the benefits screen: it loads a campaign's benefits, shows the campaign's header,
 * its banners and its tiles, and opens the details of a chosen benefit.
 */
public final class BenefitLandingPresenter extends BasePresenter<BenefitContract.BenefitScreenView, BenefitContract.BenefitNavigator, BenefitContract.BenefitListView>
        implements BenefitContract.BenefitPresenter {
    private final String campaignId;
    private final String subscriptionId;
    private final String customerId;

    public BenefitLandingPresenter(BenefitContract.BenefitScreenView view, BenefitContract.BenefitNavigator navigator,
                                   BenefitContract.BenefitListView interactor, String campaignId, String subscriptionId, String customerId) {
        super(view, navigator, interactor);
        this.campaignId = campaignId;
        this.subscriptionId = subscriptionId;
        this.customerId = customerId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.loadBenefits();
    }

    @Override
    public void showLoading() {
        mView.setLoading(true);
    }

    @Override
    public void showBenefits(BenefitResponse benefitResponse, List<? extends IBenefitItem> benefitList) {
        mView.setTitle(benefitResponse.getTitle());
        // Row order is the header from the response first, then each type 2 item as its own banner
        // in list order, then one row holding every other item as tiles. For types [2, 1, 2, 3]
        // the rows are header, banner, banner, then tiles of the 1 and 3 items.
        List<BaseItem<?>> items = new ArrayList<>();
        items.add(new BenefitBannerTriple(benefitResponse.getTitle(), benefitResponse.getDescription(), benefitResponse.getImageUrl()));
        List<IBenefitItem> tiles = new ArrayList<>();
        for (IBenefitItem item : benefitList) {
            if (item.getItemType() == 2) {
                items.add(new BenefitBannerItem(item));
            } else {
                tiles.add(item);
            }
        }
        // When every item is a banner there is no tile row at all.
        if (!tiles.isEmpty()) {
            items.add(new BenefitTileListItem(tiles));
        }
        mView.setItems((List) items);
        mView.setLoading(false);
    }

    @Override
    public void onBenefitSelected(IBenefitItem benefitItem, String benefitTitle) {
        // The screen title, set from the response in showBenefits, goes along with the benefit's
        // own title.
        mRouter.openBenefitDetail(benefitItem, mView.getTitle(), benefitTitle);
    }

    /**
     * The error screen has shown the failure and the user left it: the screen closes.
     */
    @Override
    public void showError() {
        mView.finish();
    }

    @Override
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public String getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public ConsentStream<Pair<BenefitResponse, List<IBenefitItem>>> getBenefitTransformer() {
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public void onBenefitClicked(IBenefitItem bannerItem) {
        // A clicked banner or tile uses its own title as the benefit title.
        onBenefitSelected(bannerItem, bannerItem.getTitle());
    }
}
