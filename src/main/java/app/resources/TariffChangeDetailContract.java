/*
 * Groups the interfaces of the tariff change detail feature. Interactor builds tariff change
 * requests and upgrade calls and opens sheets, links, confirmations and help. Model looks up
 * assets, reads the mobile number and starts upgrades. Presenter exposes product state and screen
 * controls, and View2 receives progress, errors and upgrade results. TariffChangeDetailPresenter
 * implements Model and reports back to a View2.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import org.joda.time.DateTime;

/**
 * Declares no members of its own and only scopes the four nested interfaces.
 */
public final class TariffChangeDetailContract {

    public interface Interactor extends BaseCmdFactory {
        /**
         * isContractRenewal is boxed and may be null, unlike the primitive isUpgrade flag in
         * createUpgradeCall.
         */
        PlansUpgradePresenter createTariffChangeRequest(DetailedProduct detailedProduct, String serviceId, String subscriptionId, TariffChangeContainer tariffChangeContainer, String targetServiceType, Boolean isContractRenewal, ServiceItem tariffOffer);

        RestoredCmd createUpgradeCall(String serviceId, String subscriptionId, String offerId, boolean isUpgrade);

        void openHeightBottomSheet();

        void openUrl(String url);

        void showConfirmation(String mobileNumber, OfferPlan currentTariff, OfferPlan newTariff, DateTime effectiveDate, DetailedProduct detailedProduct);

        void showContextualHelp(ContextualHelpItem item, ContextualHelpItemType itemType, String title, String text);

        void submitTariffChange(DetailedProduct detailedProduct, String serviceType, OfferPlan currentTariff, OfferPlan newTariff, String mobileNumber, String subscriptionId);
    }

    /**
     * Model is parameterised by View2; TariffChangeDetailPresenter reaches that view through
     * mPresenter to report results and errors.
     */
    public interface Model extends BaseInteractorContract<View2> {
        IManageableAsset findManageableAsset(String assetId);

        String getMobileNumber();

        /**
         * Returns nothing; in TariffChangeDetailPresenter the outcome arrives later through
         * View2.showUpgradeResult or View2.showError.
         */
        void upgradeTariff(UpgradeTariffRequest upgradeTariffRequest);
    }

    public interface Presenter extends BaseView2<View2> {
        void finish();

        DetailedProduct getProduct();

        String getServiceId();

        String getProductName();

        ServiceItem getServiceCategory();

        boolean isOpenedWithServiceId();

        boolean isMobile();

        /**
         * Boxed, unlike isMobile and isOpenedWithServiceId, so callers must allow for null.
         */
        Boolean isUpgradable();

        void setButtonEnabled(boolean enabled);

        void setProgressVisibility(int visibility);

        void setTitleResource(int titleRes);

        void showContact(ContactDisplayView.ContactType contactType);

        void showMessage(String message);

        void showSuccessScreen();

        void showTariffOffer(PlansUpgradePresenter tariffChangeRequest);
    }

    public interface View2 extends BaseView {
        void close();

        /**
         * TariffChangeDetailPresenter casts the returned object to SingleTransformer and rejects
         * null.
         */
        ConsentStream<UpgradeTariffResponse> createUpgradeStream();

        void hideProgress();

        boolean isTariffChangeAllowed();

        /**
         * For upgrade failures this is called on the Android main thread, because the error step
         * follows observeOn.
         */
        void showError(Throwable error);

        void showProgress();

        void showSuccess();

        /**
         * deliverUpgradeResponse calls this with a successful upgrade response.
         */
        void showUpgradeResult(UpgradeTariffResponse upgradeTariffResponse);
    }
}
