/*
 * Holds the sheet's state: the chosen offer, whether add-ons and product have loaded, and
 * characteristic values keyed by type. hideLoading is the gate that shows the summary, and only
 * once an offer is chosen and both loads are done; otherwise the summary is hidden. The interactor
 * is initialised in onCreate and destroyed in onDestroy. It feeds results back through
 * showCategoryAddons, showAddons, showProduct and showOrderResult. A completed order refreshes the
 * product's category add-ons before routing to the success screen and finishing the sheet.
 */
package app.resources;

import android.widget.Toast;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.Category;
import com.meldalio.oneapp.service.data.entities.service.CharacteristicType;
import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.OfferingAction;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ProductOrderRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import app.R;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of an add-on's activation sheet (BaseActivateAddonFragment): shows the offer the sheet
 * was opened with once the product's add-on categories still offer it, orders it, and opens the
 * success screen through the activation router when the order is completed. The categories are
 * read again after an activation.
 */
public class BaseActivateAddonPresenter extends BasePresenter<ActivateAddonContract.ActivateAddonPresenterView<ActivateAddonContract.ActivateAddonPresenterState>,
        ActivationContract.Router, ActivateAddonContract.ActivateAddonPresenterContract<ActivateAddonContract.ActivateAddonPresenterState>>
        implements ActivateAddonContract.ActivateAddonPresenterState {
    private final AssetManager assetManager;
    /**
     * LinkedHashMap keeps insertion order, so getCharacteristics emits types in the order they
     * were first set; setting the same type again replaces its value without moving it.
     */
    private final Map<CharacteristicType, String> characteristics = new LinkedHashMap<>();
    private Offer selectedOffer;
    /**
     * This class only ever sets the two load flags to true: addonsLoaded from either add-ons
     * callback, productLoaded from showProduct.
     */
    private boolean addonsLoaded;
    private boolean productLoaded;

    public BaseActivateAddonPresenter(ActivateAddonContract.ActivateAddonPresenterView<ActivateAddonContract.ActivateAddonPresenterState> view,
                                      ActivationContract.Router router,
                                      ActivateAddonContract.ActivateAddonPresenterContract<ActivateAddonContract.ActivateAddonPresenterState> interactor,
                                      AssetManager assetManager) {
        super(view, router, interactor);
        this.assetManager = assetManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The interactor starts only after the base presenter has run its own onCreate.
        mInteractor.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyInteractor();
    }

    @Override
    public void clearCharacteristics() {
        characteristics.clear();
    }

    @Override
    public ConsentStream<StreamData<Pair<StreamData<CategoryAddonsResponse>, StreamData<DetailedProduct>>>> getAddonsAndProductStream() {
        // Add-ons and product share one stream factory call: refresh goes back through the
        // interactor, work runs on the io scheduler, and the close-host action is attached.
        return DetailsViewFactory.create(mView.getViewContext(), new RefreshRunnable4(mInteractor), Schedulers.io(), new Action("Action.CloseHost"));
    }

    @Override
    public ConsentStream<StreamData<Pair<StreamData<AddonsResponse>, StreamData<DetailedProduct>>>> getAddonsStream() {
        return DetailsViewFactory.create(mView.getViewContext(), new RefreshRunnable4(mInteractor), Schedulers.io(), new Action("Action.CloseHost"));
    }

    @Override
    public Observable<Pair<CharacteristicType, String>> getCharacteristics() {
        // fromIterable walks the live entry set when subscribed, so each subscriber sees the
        // characteristics as they are at that moment.
        return Observable.fromIterable(characteristics.entrySet()).map(entry -> new Pair<>(entry.getKey(), entry.getValue()));
    }

    @Override
    public ServiceItem getLoyaltyStream() {
        return mView.getLoyaltyWrapper();
    }

    @Override
    public OfferGroupsInfo.Type getOfferGroupsType() {
        return mView.getOfferGroupsType();
    }

    @Override
    public ConsentStream<ProductOrderResponse> getOrderStream() {
        // The order stream gets no refresh runnable and no action, unlike the read streams above.
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    /** The offer has one price here. */
    @Override
    public int getPriceIndex(PriceIndex priceIndex) {
        // Returns 0 for any priceIndex passed in.
        return 0;
    }

    @Override
    public ConsentStream<StreamData<DetailedProduct>> getProductStream() {
        return DetailsViewFactory.create(mView.getViewContext(), new RefreshRunnable4(mInteractor), Schedulers.io(), null);
    }

    @Override
    public Offer getSelectedOffer() {
        return selectedOffer;
    }

    @Override
    public String getSelectedOfferId() {
        return selectedOffer == null ? null : selectedOffer.getId();
    }

    @Override
    public Product getSelectedProduct() {
        return mView.getProduct();
    }

    @Override
    public void hideLoading() {
        // All three conditions must hold; for example, an offer chosen while add-ons are still
        // loading leaves the summary hidden until a later call finds everything ready.
        if (isOfferSelected() && isProductLoaded() && isAddonsLoaded()) {
            showOfferPlan(selectedOffer, mView.getPlan());
        } else {
            mView.hideSummary();
        }
    }

    @Override
    public boolean isAddonsLoaded() {
        return addonsLoaded;
    }

    @Override
    public boolean isConsumptionVisible() {
        return mView.getConsumptionValues() != null;
    }

    @Override
    public boolean isLoyaltyEnabled() {
        return mView.getLoyaltyWrapper() != null;
    }

    @Override
    public boolean isOfferSelected() {
        return selectedOffer != null;
    }

    @Override
    public boolean isProductLoaded() {
        return productLoaded;
    }

    @Override
    public void onActivateClicked() {
        // An invalid selection returns before the loading state, so nothing is ordered and the
        // view stays as it was.
        if (!mView.isSelectionValid()) {
            return;
        }
        mView.showLoading();
        Plan plan = mView.getPlan();
        // Orders the selected offer as an ADD on the view's product; the plan's price goes along,
        // or null when there is no plan.
        mInteractor.submitOrder(new ProductOrderRequest(mView.getProduct().getId(), getSelectedOfferId(), OfferingAction.ADD),
                plan == null ? null : plan.getPrice());
    }

    /** A failed read or order: the sheet stops loading and says so. */
    @Override
    public void onError(Throwable th) {
        mView.hideSummary();
        String message = getErrorMessage(th);
        // Falls back to the generic order-failed text when the error yields a null or empty
        // message.
        Toast.makeText(mView.getViewContext(), message == null || message.isEmpty()
                ? mView.getViewContext().getString(R.string.addon_order_failed) : message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void resetSelection() {
        // With the offer cleared, the next hideLoading hides the summary.
        selectedOffer = null;
        mView.clearSelection();
    }

    @Override
    public void setCharacteristic(CharacteristicType characteristicType, String value) {
        characteristics.put(characteristicType, value);
    }

    @Override
    public void showAddons(AddonsResponse addonsResponse) {
        // The response content is not read here; only the loaded flag changes before the gate is
        // checked.
        addonsLoaded = true;
        hideLoading();
    }

    /** The sheet's offer as the categories offer it now; one no longer offered is reset. */
    @Override
    public void showCategoryAddons(CategoryAddonsResponse categoryAddonsResponse) {
        // Marked loaded before the search, so the flag is set whether or not the offer is found.
        addonsLoaded = true;
        Offer offer = mView.getOffer();
        // Example: the view's offer has id A; categories [c1 with null offers, c2 with offers B
        // and A] skip c1, match A in c2 and show c2's copy of A.
        if (offer != null && categoryAddonsResponse.getCategories() != null) {
            for (Category category : categoryAddonsResponse.getCategories()) {
                if (category.getOffers() == null) {
                    continue;
                }
                for (Offer categoryOffer : category.getOffers()) {
                    if (categoryOffer.getId().equals(offer.getId())) {
                        showOffer(categoryOffer);
                        return;
                    }
                }
            }
        }
        // Reached when the view has no offer, the categories are null or no category offer has a
        // matching id.
        mView.resetOffer();
    }

    @Override
    public void showConsumption(Offer offer, ConsumptionValues consumptionValues) {
        mView.showConsumption(offer, consumptionValues);
    }

    @Override
    public void showLoyaltyResult(LoyaltyWrapper loyaltyWrapper, ProductOrderResponse productOrderResponse) {
        // The loyalty wrapper is ignored; loyalty orders take the same result path as plain ones.
        showOrderResult(productOrderResponse);
    }

    @Override
    public void showOffer(Offer offer) {
        selectedOffer = offer;
        hideLoading();
    }

    @Override
    public void showOfferPlan(Offer offer, Plan plan) {
        // The offer is stored even when the method returns early, so a later hideLoading can still
        // show it.
        selectedOffer = offer;
        if (!isProductLoaded() || !isAddonsLoaded()) {
            return;
        }
        Product product = mView.getProduct();
        // The summary combines the view's product, plan and status with this offer; the plan's
        // price and name become null when there is no plan.
        mView.showSummary(getLoyaltyStream(), offer.getName(), product.getName(), mView.getSelectedPlanId(), mView.getStatusText(),
                plan == null ? null : plan.getPrice(), null, null, getSelectedMsisdn(), isLoyaltyEnabled(), null, plan,
                plan == null ? null : plan.getName(), offer, null);
    }

    /** A completed order opens the success screen and closes the sheet; an unpaid one says so. */
    @Override
    public void showOrderResult(ProductOrderResponse productOrderResponse) {
        // Any state other than exactly COMPLETED, null included, counts as not paid, because
        // equals is called on the literal.
        if (!"COMPLETED".equals(productOrderResponse.getState())) {
            mView.hideSummary();
            Toast.makeText(mView.getViewContext(), R.string.addon_not_paid, Toast.LENGTH_LONG).show();
            return;
        }
        Product product = mView.getProduct();
        // Rereads the product's category add-ons before routing, so the catalogue reflects the
        // activation.
        assetManager.refreshCategoryAddons(product.getId(), null, isLoyaltyEnabled(), false);
        mRouter.openActivationSuccess(selectedOffer, product, mView.getSelectedOfferName(), null, null, mView.getPlan(), null, null);
        // The sheet closes only after the success screen has been requested.
        mView.finish();
    }

    @Override
    public void showProduct(Product product) {
        // Only marks the product loaded and shows it; the summary waits for the next hideLoading
        // call.
        productLoaded = true;
        mView.showProduct(product);
    }

    @Override
    public String getSelectedMsisdn() {
        // The msisdn comes from the view, not from this presenter's state.
        return mView.getMsisdn();
    }
}
