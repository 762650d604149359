package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity;

/**
 * Router of the Magenta offers screen: the offer cards and the next step of the upgrade.
 */
public final class BannerOffersRepository extends BaseRouter {
    protected final BannerBuilder bannerBuilder;

    public BannerOffersRepository(Context context, BannerBuilder bannerBuilder) {
        super(context);
        this.bannerBuilder = bannerBuilder;
    }

    public MagentaOffersWidget createOffersWidget(MagentaOffer offer) {
        return new MagentaOffersWidget(mContext, offer);
    }

    /**
     * The selection of the services that are to take the offer.
     */
    public void openServicesSelection(MagentaUpgradeRequest request, String offerDescription) {
        mContext.startActivity(new Intent(mContext, ServicesListActivity.class)
                .putExtra("magentaUpgradeRequest", request)
                .putExtra("magentaOfferDescription", offerDescription));
    }
}
