package app.resources;

import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.util.List;

import org.joda.time.DateTime;

/**
 * This is contract class for tariff change summary feature
 */
public final class TariffChangeSummaryContract {

    /**
     * This interface is used for Tariff change summary Router.
     * It contains simple routing methods.
     */
    public interface Router extends BaseCmdFactory {
        /**
         * Open BOTTOM SHEET
         */
        void showBottomSheet();


        /**
         * This method starts tariff upgrade.
         */
        void startTariffChange(String pPartyId, OfferPlan pPlan, OfferPlan pCurrentPlan, DateTime pDate, DetailedProduct pProduct);
    }


    /**
     * This is Tariff change summary Interactor class.
     */
    public interface Interactor extends BaseInteractorContract<View2> {

        /**
         * The interactor is typed on View2, not Presenter, and View2 is the side that declares
         * showError and showUpgradeResult for the request's outcome.
         */
        void upgradeTariff(UpgradeTariffRequest pRequest);
    }


    /**
     * This interface is used for Tariff change Summary Presenter.
     * It contains simple view methods.
     */
    public interface Presenter extends BaseView2<View2> {
        /**
         * This Presenter extends BaseView2<View2>, so it pairs with View2. The getters below
         * expose the plans, product and tariff that the summary is built from.
         */
        String getTariffName();


        String getNumber();


        DetailedProduct getProduct();


        OfferPlan getNewPlan();


        OfferPlan getCurrentPlan();


        void setItems(List<BaseItem> pStaticContentCards);


        void addItem(BaseItem pItem);


        CharSequence getSummaryText();


        /**
         * Consent being checked and save-consent being enabled are kept as two separate flags.
         */
        void setConsentChecked(boolean isChecked);


        void setSaveConsentEnabled(boolean pSaveConsentEnabled);


        CharSequence buildTermsText(boolean pCache);


        /**
         * @return TariffChangeSummaryTermsAndConditionView
         */
        TariffChangeSummaryTermsAndConditionView getTermsView();


        void reset();


        void setSelectedIndex(int pIndex);


        void scrollToIndex(int pIndex);


        FormInput getAdapter();


        String getTariffId();
    }


    /**
     * This interface is used for updating data i.e. updating the list of static content cards.
     */
    public interface View2 extends BaseView, TariffChangeSummaryTermsAndConditionView.Listener {
        /**
         * Shows error
         */
        void showError(Throwable pThrowable);


        /**
         * @return {@code true} if view is valid
         */
        boolean isValid();


        /**
         * @return {@code true} if view is loading
         */
        boolean isLoading();


        /**
         * @return {@code true} if view submit enabled
         */
        boolean isSubmitEnabled();


        /**
         * View2 is also the terms widget listener, so terms events and upgrade results reach the
         * same object.
         */
        void hideProgress();


        /**
         * @return ConsentStream<UpgradeTariffResponse>
         */
        ConsentStream<UpgradeTariffResponse> getUpgradeResult();


        /**
         * Shows result of upgraded tarrif
         *
         * @param pResult
         */
        void showUpgradeResult(UpgradeTariffResponse pResult);
    }
}
