package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice.ConnectServiceWidget;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget.ServicesListWidget;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

import app.MagentaPlansUpgradePresenter;
import app.ServicesListContract;

/**
 * The banner feature's builder: the Magenta upgrade's data sources, its cards and the presenters
 * of its screens and cards.
 */
public class BannerBuilder implements IBannerBuilder {
    public final OffersRepository offersRepository;
    public final MagentaApi offerApi;
    public final AnalyticsTracker2 analyticsTracker;
    public final LanguageService languageService;

    public BannerBuilder(OffersRepository offersRepository, MagentaApi offerApi, AnalyticsTracker2 analyticsTracker,
                         LanguageService languageService) {
        this.offersRepository = offersRepository;
        this.offerApi = offerApi;
        this.analyticsTracker = analyticsTracker;
        this.languageService = languageService;
    }

    public static void inject(MagentaOffersWidget widget) {
        widget.setPresenter(new MagentaOffersPresenter(widget));
    }

    public static void inject(ConnectServiceWidget widget) {
        widget.setPresenter(new ConnectServiceCardPresenter(widget));
    }

    /**
     * The card of an offer given by its HTML description.
     */
    public static MagentaOffersWidget createOffersWidget(Context context, String offerId) {
        return new MagentaOffersWidget(context, offerId);
    }

    /**
     * The card of the services with their eligibility for the offer.
     */
    public static SubmitWidget createPlansUpgradeCard(Context context, MagentaUpgradeRequest request,
                                                      List<MagentaOfferService> services) {
        return new ServicesListWidget(context, request, services);
    }

    /**
     * The card that selects the profile's services for the offer.
     */
    public static SubmitWidget createUpgradeCard(Context context, MagentaUpgradeRequest request) {
        return new ServicesListWidget(context, request);
    }

    /**
     * After an upgrade: the offers of the upgraded product offer again, on top of the screens the
     * upgrade started from, where the upgraded offer shows as the user's own.
     */
    public static Intent createUpgradeActivityIntent(Context context, MagentaUpgradeResult result, IMagentaUpgrade.Type type) {
        return new Intent(context, MagentaOffersBannerActivity.class)
                .putExtra("productOfferId", result != null ? result.getProductOfferId() : null)
                .putExtra("userPartyId", result != null ? result.getUserPartyId() : null)
                .putExtra("type", type.name())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void bindPresenter(MagentaPlansContract.PlansView view) {
        view.setPresenter(new MagentaPlansUpgradePresenter(view, new MagentaPlansRouter(view, offersRepository), languageService));
    }

    public void bindView(ServicesListContract.ServicesView view) {
        view.setPresenter(new ServicesListPresenter(view, new ServicesListRouter(view.getViewContext()),
                new ServicesRepository(offerApi)));
    }
}
