/*
 * Presents the buy-add-on payment screen. It finds the offer the view selected in a loaded catalog
 * and shows it with its price and summary. It builds order items from the view's amount and starts
 * and submits the payment through the interactor. It reads card, 3-D Secure, CVV and notification
 * flags from the add-on payment settings. The view supplies the amount, the selected card and the
 * token. The router opens the feedback screen when the payment is done.
 */
package app.resources;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.data.entity.KpiItem;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class BuyAddonPresenter extends BaseAddonPresenter<AddonContract.AddonView, AddonContract.AddonRouter, AddonContract.AddonInteractor> implements AddonContract.AddonPresenter {
    /**
     * Read only by isAdditionalRecurrenceEnabled.
     */
    private final IServiceCmsSettings serviceSettings;
    /**
     * Read only by isLoyaltyEnabled.
     */
    private final ILoyaltyCmsSettings loyaltySettings;

    public BuyAddonPresenter(AddonContract.AddonView view, AddonContract.AddonInteractor interactor, AddonContract.AddonRouter router, IPaymentSettings paymentSettings, AnalyticsTracker2 analyticsTracker, ConsentPreferences consentPreferences, AppEnvironment appEnvironment, DateFormatUtil dateFormatUtil, FabricUtil fabricUtil, PaymentHelper paymentHelper, IServiceCmsSettings serviceCmsSettings, ILoyaltyCmsSettings loyaltyCmsSettings, IGlobalSettings globalSettings, LanguageService languageService) {
        super(view, router, interactor, paymentSettings, analyticsTracker, consentPreferences, appEnvironment, dateFormatUtil, fabricUtil, paymentHelper, globalSettings, languageService);
        this.serviceSettings = serviceCmsSettings;
        this.loyaltySettings = loyaltyCmsSettings;
    }

    @Override
    public final void onPaymentTypeChanged(PaymentMethodType method) {
    }

    @Override
    public final void onWrapperChanged(PaymentMethodRequestWrapper wrapper) {
    }

    @Override
    public final String getScreenName() {
        return "Buy Addon";
    }

    @Override
    public final void onItemBound(AnalyticsEvent event, PaymentOutcome outcome) {
    }

    @Override
    public final String getFeedbackActivityName() {
        return "com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity.Addon";
    }

    @Override
    public final boolean isThreeDsRequired(PaymentMethodRequestWrapper wrapper) {
        // Three brands have their own 3-D Secure flag. The brand is compared case-insensitively
        // with the card brand enum's string form, so "visa" and "VISA" both match VISA. Any other
        // brand, or a null brand, needs no 3-D Secure. The add-on methods and their Braintree
        // block must be non-null when a brand matches.
        String brand = wrapper.getBrand();
        if (brand == null) {
            return false;
        }

        if (brand.equalsIgnoreCase(BankCardDetails.Brand.VISA.toString())) {
            return getPaymentSettings().getAddonPaymentMethods().getBraintree().isVisa3DSNeeded();
        }

        if (brand.equalsIgnoreCase(BankCardDetails.Brand.MASTERCARD.toString())) {
            return getPaymentSettings().getAddonPaymentMethods().getBraintree().isMastercard3DSNeeded();
        } else if (brand.equalsIgnoreCase(BankCardDetails.Brand.MAESTRO.toString())) {
            return getPaymentSettings().getAddonPaymentMethods().getBraintree().isMaestro3DSNeeded();
        } else {
            return false;
        }
    }

    @Override
    public final boolean isExemptionsEnabled() {
        // This line expects the add-on Braintree settings to be non-null.
        return getPaymentSettings().getAddonPaymentMethods().getBraintree().isExemptionsEnabled();
    }

    @Override
    public final boolean isCardFormValid() {
        return this.mView.isFormValid();
    }

    @Override
    public final String getPaymentToken() {
        return this.mView.getToken();
    }

    @Override
    public final void onCategoriesLoaded(OfferCatalog offerCatalog) {
        // The lookup scans every category for an offer whose id equals the view's selected offer
        // id. The inner break leaves only the current category, so when two categories hold that
        // id the later one wins. offer.getId() must be non-null. A catalog that is null or has no
        // categories, or one with no matching offer, closes the view.
        Offer selectedOffer = null;
        if (offerCatalog == null || offerCatalog.getICategories() == null || offerCatalog.getICategories().isEmpty()) {
            this.mView.finish();
            return;
        }
        for (OfferCategory offerCategory : offerCatalog.getICategories()) {
            List offers = offerCategory.getIOffers();
            // A category with a null or empty offer list is skipped, so another category can
            // still hold the selected offer.
            if (offers == null || offers.isEmpty()) {
                continue;
            }
            Iterator it = offers.iterator();
            while (it.hasNext()) {
                Offer offer = (Offer) it.next();
                if (offer.getId().equals(this.mView.getSelectedOfferId())) {
                    selectedOffer = offer;
                    break;
                }
            }
        }
        // The view is filled in a fixed order: offer, add-on details and summary, then the price,
        // then the payment summary. For the last step the view must also be a BasePaymentView, or
        // the cast throws.
        if (selectedOffer != null) {
            this.mView.showOffer(selectedOffer);
            this.mView.showAddonDetails();
            this.mView.showSummary();
            updatePrice();
            ((BasePaymentContract.BasePaymentView) this.mView).showPaymentSummary();
            return;
        }
        this.mView.finish();
    }

    @Override
    public final String getTitle() {
        return "Buy Addon";
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final boolean isAdditionalRecurrenceEnabled() {
        return this.serviceSettings.isEnableAdditionalRecurrenceOptions();
    }

    @Override
    public final boolean isLoyaltyEnabled() {
        return this.loyaltySettings.isEnabled();
    }

    @Override
    public final boolean isLastPaymentMethodEnabled() {
        return getPaymentSettings().getAddonPaymentMethods().isEnableLastPaymentMethod();
    }

    @Override
    public final void onPaymentTypeSelected(PaymentMethodType type) {
    }

    @Override
    public final String getPriceValue() {
        // Returns null when the view has no amount or the amount has no value. Otherwise it
        // returns the value's string form.
        if (this.mView.getAmount() == null || this.mView.getAmount().getValue() == null) {
            return null;
        }
        return this.mView.getAmount().getValue().toString();
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void navigateToNext(String orderID, String checkoutUrl, LoyaltyPointsWrapper loyaltyPointsWrapper) {
        // The brand is null when no payment card is set. A selected card must exist, because its
        // name is read without a check. The router opens the feedback screen first, and then the
        // navigator closes the flow.
        String brand = getPaymentCard() != null ? getPaymentCard().getBrand() : null;
        this.mRouter.startFeedbackActivity(getPaymentType(), String.valueOf(this.mView.getAmount().getValue()), this.mView.getAmount().getUnit(), this.mView.getSelectedCard().getName(), this.mView.getCardNumber(), brand, orderID, checkoutUrl, loyaltyPointsWrapper);
        getNavigator().closeFlow();
    }

    @Override
    public final ServiceItem getOfferPrice() {
        return this.mView.getServiceItem();
    }

    @Override
    public final OrderItem createRecurringOrderItem(int quantity, String id) {
        // The item uses the order settings' code and the view's amount, with the quantity and
        // reference passed in. The view's amount must be non-null.
        OrderItem orderItem = OrderItem.create(getOrderSettings().getCode());
        Money money = this.mView.getAmount();
        orderItem.unit = money.getUnit();
        orderItem.value = money.getValue();
        orderItem.quantity = quantity;
        orderItem.reference = id;
        return orderItem;
    }

    @Override
    public final RecurringOrderItem createOrderItem() {
        // The item is a single recurring unit with a fresh random UUID as its id, so two calls
        // never share an id.
        RecurringOrderItem item = RecurringOrderItem.create(getOrderSettings().getCode());
        item.quantity = 1;
        item.id = UUID.randomUUID().toString();
        Money money = this.mView.getAmount();
        item.unit = money.getUnit();
        item.value = money.getValue();
        return item;
    }

    @Override
    public final OrderItem createUpfrontItem() {
        // The item is a single upfront unit priced from the view's amount.
        OrderItem orderItem = OrderItem.create(getOrderSettings().getCode());
        Money money = this.mView.getAmount();
        orderItem.unit = money.getUnit();
        orderItem.value = money.getValue();
        orderItem.quantity = 1;
        return orderItem;
    }

    @Override
    public final boolean hasSelectedCard() {
        return this.mView.getSelectedCard() != null;
    }

    @Override
    public final void onCardSelected() {
        if (this.mView.getSelectedCard() != null) {
            getPaymentType();
        }
    }

    @Override
    public final void onStartPayment() {
        ((BasePaymentContract.BasePaymentView) this.mView).showPaymentProgress();
        this.mInteractor.startPayment();
    }

    @Override
    public final void submitPayment(PaymentMethodRequestWrapper wrapper) {
        // The KPI item is tagged "Addon" with the amount's price. Its payment method request is
        // null when no wrapper is given, but the wrapper itself is still passed through unchanged.
        this.mInteractor.sendPayment(this.mView.getSelectedCard(), this.mView.getToken(), wrapper, new KpiItem("Addon", this.mView.getAmount().toPrice(), wrapper == null ? null : wrapper.getPaymentMethodRequest()));
    }

    @Override
    public final void saveToken(String token) {
        getTokenStore().saveToken(token);
    }

    @Override
    public final String getStoredToken() {
        return getTokenStore().getStoredToken();
    }

    @Override
    public final boolean isEmailNotificationEnabled() {
        return getPaymentSettings().getAddonPaymentMethods().isNotificationEmailCardEnabled();
    }

    @Override
    public final boolean isCvvRequired() {
        return getPaymentSettings().getAddonPaymentMethods().getBraintree().isEnableCvvRequired();
    }
}
