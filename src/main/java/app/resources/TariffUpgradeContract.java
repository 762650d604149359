package app.resources;

import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

public final class TariffUpgradeContract {

    public interface View2 extends BaseView2<Presenter> {
        void addItem(BaseItem item);


        void appendItems(List<BaseItem> items);


        Boolean getCheckPersonalizedOffer();


        PublishSubject<Boolean> getSaveConsentObservable();


        /**
         * @return {@link String} - current tariff name
         */
        String getCurrentTariffName();


        /**
         * @return {@link String} - party id
         */
        String getPartyId();


        /**
         * @return {@link Product}
         */
        Product getServiceProduct();


        IPlansUpgradeHostView getHostView();


        /**
         * @return {@link ServiceItem}
         */
        ServiceItem getTariffUpgradeParams();


        /**
         * @return {@link TariffChangeContainer}
         */
        TariffChangeContainer getTariffChange();

        /**
         * @return {@link PlansUpgradePresenter.Listener}
         */
        PlansUpgradePresenter.Listener getPlansListener();


        PublishSubject<OfferPlan> getPlansObservable();


        void setItems(List<BaseItem> items);


        /**
         * @param tariffUpgradeDetail {@link TariffUpgradeDetail}
         */
        void setTariffUpgradeDetail(TariffUpgradeDetail tariffUpgradeDetail);


        /**
         * @return {@link TariffUpgradeDetail}
         */
        TariffUpgradeDetail getTariffUpgradeDetail();


        /**
         * @param product {@link DetailedProduct}
         */
        void setProduct(DetailedProduct product);


        void hideProgress();
    }


    /**
     * This Presenter extends BaseView while View2 extends BaseView2<Presenter>. The interactor
     * reports into this Presenter.
     */
    public interface Presenter extends BaseView {
        /**
         * @return {@link String} - party id
         */
        String getPartyId();


        /**
         * Called by UpgradeMapper when the product carries no tariff change.
         */
        void showLoading();


        String getPartyName();


        /**
         * @param partyId {@link String} - party id
         */
        void setPartyId(String partyId);


        /**
         * @return {@link String} - current tariff name
         */
        String getCurrentTariffName();


        /**
         * This value and the two consent flags below are read by UpgradeMapper to fill the tariff
         * change before it is applied.
         */
        String getCurrentTariffCustomize();


        boolean isSaveConsentEnabled();


        boolean isPersonalizedOfferChecked();


        /**
         * @param product {@link DetailedProduct}
         */
        void setProduct2(DetailedProduct product);


        /**
         * Receives the final TariffUpgradeDetail of both interactor chains, including an empty one
         * when the product has no tariff change.
         */
        void showTariffDetail(TariffUpgradeDetail tariffUpgradeDetail);


        /**
         * The interactor casts this stream and getDetailObservable to SingleTransformer and applies them to its
         * chain, so implementations must also be SingleTransformer.
         */
        ConsentStream<DetailedProduct> getProductObservable();


        /**
         * @param plan {@link OfferPlan}
         * @param isFromMigrationFlow
         */
        void selectPlan(OfferPlan plan, boolean isFromMigrationFlow);


        void setPlan(OfferPlan plan);


        void onTariffChanged(TariffChangeContainer tariffChange, String tariffId, boolean hasWishlist);


        /**
         * Receives every error from the interactor's load and apply chains through
         * PresenterErrorConsumer4.
         */
        void showError(Throwable throwable);

        boolean isLoading();


        boolean isValid();


        /**
         * @return {@link ConsentStream} of {@link TariffUpgradeDetail}
         */
        public ConsentStream<TariffUpgradeDetail> getDetailObservable();


        Object getUpgradeParams();


        void hideLoading();


        void retry();
    }


    public interface Interactor extends BaseInteractorContract<Presenter> {
        /**
         * Both calls subscribe into the interactor's composite disposable, and results and errors
         * come back through Presenter.
         */
        void loadTariffDetail(String tariffId, ServiceItem newTariff);


        void applyTariffChange(TariffChangeContainer tariffChange, String tariffId);
    }


    public interface Router extends BaseCmdFactory {
        void close();
    }
}
