/*
 * Groups the view, presenter, router and interactor interfaces of the Magenta upgrade summary
 * screen. The view supplies the request, offer description, service list and offer eligibility.
 * Its default methods give these shorter names and only delegate, so implementers write just the
 * abstract ones. The presenter starts the upgrade and receives its result or error. The router
 * builds the offers widget and upgrade cards and opens the upgrade activity, and the interactor
 * sends the two kinds of upgrade request.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

/**
 * The summary of a Magenta upgrade: the offer, the services that take it and the upgrade itself.
 */
public final class MagentaOfferSummaryContract {

    /**
     * The private constructor prevents instances; the class only holds the nested interfaces.
     */
    private MagentaOfferSummaryContract() {
    }

    public interface MagentaUpgradeView extends BaseView2<UpgradePresenter> {
        MagentaUpgradeRequest getMagentaUpgradeRequest();

        String getOfferDescription();

        List<MagentaOfferService> getServicesEligibilityList();

        IMagentaUpgrade.MagentaOfferEligibility getEligibilityStatus();

        void showService(MagentaOfferService service);

        void addCard(View card);

        void setLoading(boolean loading);

        /**
         * The offer's description, which its card shows.
         */
        default String getOfferId() {
            return getOfferDescription();
        }

        default MagentaUpgradeRequest getUpgradeRequest() {
            return getMagentaUpgradeRequest();
        }

        default List<MagentaOfferService> getServices() {
            return getServicesEligibilityList();
        }

        default IMagentaUpgrade.MagentaOfferEligibility getOfferEligibility() {
            return getEligibilityStatus();
        }

        /**
         * Selecting a service only shows it; this interface keeps no selection state.
         */
        default void selectService(MagentaOfferService service) {
            showService(service);
        }
    }

    public interface UpgradePresenter extends BaseView {
        void startUpgrade();

        ConsentStream createUpgradeView();

        ConsentStream<MagentaUpgradeResult> createUpgradeResultView();

        void onUpgradeSuccess();

        void onUpgradeResult(MagentaUpgradeResult result);

        void onError(Throwable throwable);

        /**
         * The summary's submit: the upgrade.
         */
        default void submit() {
            // Overriding startUpgrade also changes submit, since submit only forwards to it.
            startUpgrade();
        }
    }

    public interface MagentaUpgradeRouter extends BaseCmdFactory {
        MagentaOffersWidget createOffersWidget(String offerId);

        UpgradeCard createPlansUpgradeCard(MagentaUpgradeRequest request, List<MagentaOfferService> services);

        UpgradeCard createUpgradeCard(MagentaUpgradeRequest request);

        void startUpgradeActivity(MagentaUpgradeResult result, IMagentaUpgrade.Type type);
    }

    public interface UpgradeInteractor {
        void upgradeOffers(MagentaUpgradeOffersRequest request);

        void upgradeServices(MagentaUpgradeServicesRequest request);
    }
}
