package app.resources;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Loads the offers of the screen's product offer and shows a card for each; a submit starts the
 * upgrade with the selection of the services that are to take the offer.
 */
public final class MagentaOffersBannerPresenter extends BasePresenter<MagentaOffersContract.View, BannerOffersRepository, OffersInteractor>
        implements MagentaOffersContract.Presenter {
    private final List<ProductOffering> offers = new ArrayList<>();

    public MagentaOffersBannerPresenter(MagentaOffersContract.View view, BannerOffersRepository router, OffersInteractor interactor) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        mView.setLoading(true);
        mCompositeDisposable.add(mInteractor.loadOffers(mView.getProductOfferId())
                .compose(DetailsViewFactory.<List<ProductOffering>>create(mView.getViewContext(), null, Schedulers.io(), null))
                .subscribe(this::showOffers, throwable -> {
                    ErrorLogger.log(throwable);
                    mView.setLoading(false);
                }));
    }

    private void showOffers(List<ProductOffering> loaded) {
        offers.clear();
        offers.addAll(loaded);
        for (ProductOffering offer : loaded) {
            mView.addOffersWidget(mRouter.createOffersWidget(offer));
        }
        mView.setLoading(false);
    }

    /**
     * Goes on to the selection of the services that take the offer; nothing happens before the
     * offers are loaded.
     */
    @Override
    public void submit() {
        if (offers.isEmpty()) {
            return;
        }
        Map<String, String> characteristics = new HashMap<>();
        characteristics.put("productOfferingId", offers.get(0).getId());
        MagentaUpgradeRequest request = new MagentaUpgradeRequest(mView.getProductOfferId(), mView.getUserPartyId(),
                mView.getMagentaUpgradeType(), characteristics);
        mRouter.openServicesSelection(request, offers.get(0).getDescription());
    }
}
