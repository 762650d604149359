package app.resources;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

/**
 * The Magenta offers screen: the offers of one product offer, and the submit that starts the
 * upgrade with them.
 */
public final class MagentaOffersContract {

    private MagentaOffersContract() {
    }

    public interface View extends BaseView2<Presenter> {
        String getProductOfferId();

        String getUserPartyId();

        IMagentaUpgrade.Type getMagentaUpgradeType();

        IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility();

        void addOffersWidget(MagentaOffersWidget widget);

        void setLoading(boolean loading);
    }

    public interface Presenter extends BaseView {
        void submit();
    }
}
