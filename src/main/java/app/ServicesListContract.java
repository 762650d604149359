package app;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

import app.resources.BaseView;
import app.resources.BaseView2;
import app.resources.MagentaOfferService;
import app.resources.MagentaUpgradeRequest;

/**
 * The services list of a Magenta upgrade: the services selected for the offer, their eligibility,
 * and the connection of a service the profile is missing.
 */
public final class ServicesListContract {

    private ServicesListContract() {
    }

    public interface ServicesView extends BaseView2<Presenter> {
        MagentaUpgradeRequest getUpgradeRequest();

        void showServicesCard(ServicesCard card);

        void showProgress(boolean show);

        void setSubmitEnabled(boolean enabled);

        void showEligibility(ServicesEligibility eligibility);

        void onAddServiceClick();

        void onContinueClick();

        List<MagentaOfferService> getServices();

        IMagentaUpgrade.MagentaOfferEligibility getOfferEligibility();

        String getOfferDescription();

        void showFooter();

        void hideFooter();
    }

    public interface Presenter extends BaseView {
        void loadEligibility();

        void onQualified();

        void onAlternate();

        void onAddServiceClick();

        void onContinueClick();

        void refreshServices();
    }
}
