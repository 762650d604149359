/*
 * Router for the upgrade summary screen that builds its widgets and cards and starts the follow-up
 * activity. Each method delegates to a static BannerBuilder factory and passes it the context held
 * by BaseRouter. MagentaUpgradePresenter calls these to fill its view and to move on after a
 * successful upgrade.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

public final class MagentaBannerViewFactory extends BaseRouter implements MagentaOfferSummaryContract.MagentaUpgradeRouter
{
    /**
     * Kept from the constructor; the methods below call BannerBuilder's static factories rather
     * than this instance.
     */
    protected final BannerBuilder bannerBuilder;
    
    public MagentaBannerViewFactory(final Context context, final BannerBuilder bannerBuilder) {
        super(context);
        this.bannerBuilder = bannerBuilder;
    }
    
    @Override
    public final MagentaOffersWidget createOffersWidget(final String offerId) {
        return BannerBuilder.createOffersWidget(this.mContext, offerId);
    }
    
    @Override
    public final UpgradeCard createPlansUpgradeCard(final MagentaUpgradeRequest magentaUpgradeRequest, final List<MagentaOfferService> list) {
        // The plans card receives the same service list that the presenter later filters for
        // preselection.
        return BannerBuilder.createPlansUpgradeCard(this.mContext, magentaUpgradeRequest, list);
    }
    
    @Override
    public final UpgradeCard createUpgradeCard(final MagentaUpgradeRequest magentaUpgradeRequest) {
        return BannerBuilder.createUpgradeCard(this.mContext, magentaUpgradeRequest);
    }
    
    @Override
    public final void startUpgradeActivity(final MagentaUpgradeResult magentaUpgradeResult, final IMagentaUpgrade.Type type) {
        final Context mContext = this.mContext;
        // The intent carries the result, which may be null when called from onUpgradeSuccess, and
        // the request type; the activity is started from the router's context.
        mContext.startActivity(BannerBuilder.createUpgradeActivityIntent(mContext, magentaUpgradeResult, type));
    }
}
