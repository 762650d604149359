/*
 * Groups the top-up screen's contracts: presenter and view interfaces for paying a top-up, a
 * factory for payment-method card views, and the phone-number view. In this package, listeners and
 * Rx consumers hold these types and forward events into them, for example ToggleListener to
 * PhoneNumberView.setEnabled and ViewActionRunnable to TopUpPresenter.onTopUpComplete.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.coreinterface.data.enums.RecurringPeriod;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.payment.api.request.JuvoTopUpRequest;
import com.meldalio.oneapp.payment.api.request.LoyaltyTopUpRequest;
import com.meldalio.oneapp.payment.api.request.TopUpRequest;
import com.meldalio.oneapp.payment.api.request.VoucherTopUpRequest;
import com.meldalio.oneapp.payment.api.response.PaymentResponse;
import com.meldalio.oneapp.payment.data.entity.JuvoPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.LoyaltyPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.VoucherPaymentMethod;

import java.util.List;

import retrofit2.Response;

/**
 * Only a holder for the nested interfaces; it declares no members of its own.
 */
public final class TopUpContracts {

    public interface TopUpPresenter extends PaymentContracts.PaymentPresenter {
        void setPhoneNumber(String phoneNumber, String contactName);
        /**
         * Overloaded by request type, so the argument's static type, not its runtime class, picks
         * the variant.
         */
        void topUp(TopUpRequest request);
        void topUp(LoyaltyTopUpRequest request);
        void topUp(VoucherTopUpRequest request);
        void retryTopUp(TopUpRequest request);
        /**
         * Needs the method and profile as well as the request, the same pair that
         * JuvoPaymentErrorConsumer and JuvoPaymentResponseConsumer hold.
         */
        void topUpJuvo(JuvoTopUpRequest request, JuvoPaymentMethod method, CreditProfile profile);
        void onTopUpComplete();
        void setPaymentReference(String reference);
        void onStart();
        void onContinue();
    }

    public interface TopUpView extends PaymentContracts.PaymentView {
        String getPaymentReference();
        void showError(Throwable error);
        void showPaymentMethods(List<MethodItem> items);
        void showVoucherResult(boolean voucherValue, String num, String voucherPackage, LoyaltyPointsWrapper loyaltyPointsWrapper, String tpePaidWith, VoucherPaymentMethod paymentMethod);
        void showLoyaltyMethod(LoyaltyPaymentMethod method);
        ConsentStream<LoyaltyPaymentMethod> getLoyaltyMethodStream();
        void showAccountDetail(AccountDetail detail);
        ConsentStream<AccountDetail> getAccountDetailStream();
        ConsentStream<Response<PaymentResponse>> getPaymentResponseStream();
        void showJuvoSuccess(String payment, CreditProfile creditProfile, JuvoPaymentMethod juvoPaymentMethod, LoyaltyPointsWrapper loyaltyPointsWrapper);
        void showJuvoError(Throwable t, CreditProfile creditProfile, JuvoPaymentMethod juvoPaymentMethod);
        void showLoading();
        void hideLoading();
    }

    /**
     * Card-view factory: the seven create methods, both getters and updateButtons each return a
     * PaymentCardView.
     */
    public interface PaymentMethodPresenter extends PaymentContracts.PaymentNavigator {
        /**
         * Callers must keep this order of thirteen parameters, because several adjacent String
         * parameters would still compile if swapped.
         */
        void addPaymentMethod(PaymentMethodType paymentMethodType, String methodId, String label, String digits, String expiry, boolean isDefault, boolean isRecurring, RecurringPeriod recurringPeriod, String recurringValue, LoyaltyPointsWrapper loyaltyPointsWrapper, String total, String payment, String reference);
        PaymentCardView createCardView(AnalyticsEvent analyticsEvent);
        PaymentCardView createDefaultCardView(AnalyticsEvent analyticsEvent);
        PaymentCardView createJuvoCardView(String price, String icon, boolean isDefault, String balance);
        PaymentCardView createLoyaltyCardView(String description, String displayLabel, CreditProfile profile);
        PaymentCardView createPriceCardView(String price, Price priceObj, AnalyticsEvent analyticsEvent);
        PaymentCardView createSubscriptionCardView(String item, Price priceObj, AnalyticsEvent analyticsEvent);
        PaymentCardView createVoucherCardView(String voucher, AnalyticsEvent analyticsEvent);
        PaymentCardView getPaymentMethods();
        PaymentCardView getSelectedMethod();
        void updatePaymentMethod(PaymentMethodType detail, String digits, String expiry, String selectedMethod, String total, String payment, LoyaltyPointsWrapper loyaltyPointsWrapper);
        /**
         * Three booleans by position: auto-select complete, enabled, dirty.
         */
        PaymentCardView updateButtons(boolean isAutoSelectComplete, boolean enabled, boolean isDirty);
    }

    /**
     * Read by PhoneNumberLabelProvider through getDisplayName and getPhoneNumber, and driven by
     * ToggleListener, CheckedChangeListener and ViewResetListener.
     */
    public interface PhoneNumberView extends PaymentContracts.PaymentDetailsPresenter, PaymentHostView {
        void animateViews(View spinner, View progressBar);
        void hideViews(View continueBtn, View backBtn);
        void updateText(String msg, String phoneNumber, String continuePaymentBtn);
        boolean isValid();
        @Override
        String getCountryCode();
        String getPhoneNumber();
        String getHint();
        /**
         * PhoneNumberLabelProvider is one ContactInfo that can be passed here.
         */
        void setLabelProvider(ContactDisplayView.ContactInfo labelProvider);
        void refreshView();
        /**
         * PhoneNumberLabelProvider treats a null or empty result as absent and shows
         * getPhoneNumber() instead.
         */
        String getDisplayName();
        String getTitle();
        String getSubtitle();
        String getContinueText();
        String getSecondaryText();
        /**
         * ToggleListener calls this with the value from onEnabledChanged.
         */
        void setEnabled(boolean isLoading);
    }
}
