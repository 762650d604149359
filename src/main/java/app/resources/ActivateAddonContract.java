/*
 * Holds only four nested interfaces that split the add-on activation screen into navigation exits,
 * order submission, presenter-side state and streams, and view-side getters and display calls. The
 * presenter state exposes ConsentStream and Observable sources for add-ons, product, order and
 * characteristics. The view exposes the current selection and the summary display. Data therefore
 * passes from one side to the other only through these method signatures.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.data.entity.PriceDescription;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper;
import com.meldalio.oneapp.loyaltyinterface.data.Quantity;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.CharacteristicType;
import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import java.util.List;

import io.reactivex.Observable;

public final class ActivateAddonContract {

    /**
     * Navigation exits of the activation screen. It extends BaseCmdFactory, so an implementation
     * must also supply whatever that interface declares.
     */
    public interface ActivateAddonNavigator extends BaseCmdFactory {
        void openLink(String str);

        void goBack();

        void openOfferDetails(Product product, Offer offer);

        void openInfo(String str);

        /**
         * Four of the eight parameters are unnamed Strings, so callers and implementations are
         * matched only by argument position. Keep their order identical on both sides whenever
         * either one changes.
         */
        void openActivationSuccess(Offer offer, Product product, String str, String str2, Quantity quantity, Plan plan, String str3, String str4);
    }

    /**
     * Generic over the view type P. submitOrder takes the request together with the Price it is
     * placed for, and onOrderSuccess receives the ProductOrderResponse of that order.
     */
    public interface ActivateAddonPresenterContract<P extends BaseView> extends Interactor<P> {
        void onOrderSuccess(ProductOrderResponse productOrderResponse);

        void submitOrder(ProductOrderRequest productOrderRequest, Price price);
    }

    public interface ActivateAddonPresenterState extends BaseView {
        void clearCharacteristics();

        /**
         * Each emission is a Pair whose two halves are wrapped in StreamData separately, so the
         * category add-ons and the detailed product are unwrapped one at a time. getAddonsStream
         * has the same shape, with a plain AddonsResponse in place of CategoryAddonsResponse.
         */
        ConsentStream<StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>> getAddonsAndProductStream();

        ConsentStream<StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>>> getAddonsStream();

        /**
         * Emits pairs of the same shape that setCharacteristic takes: a CharacteristicType and its
         * String value.
         */
        Observable<Pair<CharacteristicType, String>> getCharacteristics();

        ServiceItem getLoyaltyStream();

        OfferGroupsInfo.Type getOfferGroupsType();

        ConsentStream<ProductOrderResponse> getOrderStream();

        int getPriceIndex(PriceIndex priceIndex);

        ConsentStream<StreamData<DetailedProduct>> getProductStream();

        Offer getSelectedOffer();

        String getSelectedOfferId();

        Product getSelectedProduct();

        void hideLoading();

        boolean isAddonsLoaded();

        boolean isConsumptionVisible();

        boolean isLoyaltyEnabled();

        boolean isOfferSelected();

        boolean isProductLoaded();

        void onActivateClicked();

        void onError(Throwable th);

        void resetSelection();

        void setCharacteristic(CharacteristicType characteristicType, String str);

        void showAddons(AddonsResponse addonsResponse);

        void showCategoryAddons(CategoryAddonsResponse categoryAddonsResponse);

        void showConsumption(Offer offer, ConsumptionValues consumptionValues);

        void showLoyaltyResult(LoyaltyWrapper loyaltyWrapper, ProductOrderResponse productOrderResponse);

        void showOffer(Offer offer);

        void showOfferPlan(Offer offer, Plan plan);

        void showOrderResult(ProductOrderResponse productOrderResponse);

        void showProduct(Product product);

        String getSelectedMsisdn();
    }

    public interface ActivateAddonPresenterView<P extends BaseView> extends BaseView2<P> {
        void clearSelection();

        void finish();

        ConsumptionValues getConsumptionValues();

        /**
         * Returns a list typed as ProductOrderRequest.Characteristic for the given String, so the
         * result can go straight into an order request.
         */
        List<ProductOrderRequest.Characteristic> getCharacteristicsList(String str);

        String getMsisdn();

        Offer getOffer();

        OfferGroupsInfo.Type getOfferGroupsType();

        Plan getPlan();

        Product getProduct();

        String getSelectedOfferName();

        String getSelectedPlanId();

        String getStatusText();

        String getSubscriptionId();

        ServiceItem getLoyaltyWrapper();

        boolean isPriceLoaded();

        boolean isSelectionValid();

        void resetOffer();

        void showConsumption(Offer offer, ConsumptionValues consumptionValues);

        void showLoading();

        void showProduct(Product product);

        /**
         * Fifteen positional parameters, among them six unnamed Strings, a boolean and a
         * CharSequence. Only their order ties each value to its slot, so every implementation and
         * every call must change together.
         */
        void showSummary(ServiceItem serviceItem, String str, String str2, String str3, String str4, Price price, SummaryType summaryType, PriceIndex priceIndex, String str5, boolean z, CharSequence charSequence, Plan plan, String str6, Offer offer, PriceDescription priceDescription);

        void hideSummary();
    }
}
