/*
 * Handles navigation and configuration lookups for the add-on payment flow on top of the shared
 * payment navigator. It opens the payment feedback screen and closes the current screen. It
 * reports the ADDON payment view kind and the purpose string. It reads the allowed card list from
 * the add-on payment settings.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

import java.util.ArrayList;

public final class AddonPaymentRouter extends BasePaymentNavigator implements AddonContract.AddonRouter {
    public AddonPaymentRouter(Context context, PaymentConfig paymentConfig, MenuIntentFactory menuIntentFactory, IPaymentSettings iPaymentSettings) {
        // The base constructor takes the settings before the config, so the arguments are
        // reordered here.
        super(context, iPaymentSettings, paymentConfig, menuIntentFactory);
    }

    @Override
    public final void startFeedbackActivity(PaymentMethodType type, String amount, String unit, String cardName, String cardNumber, String brand, String orderId, String checkoutUrl, LoyaltyPointsWrapper loyaltyPointsWrapper) {
        Context context = this.mContext;
        getPaymentBuilder();
        // The feedback intent carries the full payment outcome. The current screen is then
        // finished so the user cannot go back into the payment form. mContext must be an Activity,
        // or the cast in the next line throws ClassCastException.
        context.startActivity(PaymentConfig.createFeedbackIntent(this.mContext, type, amount, unit, cardName, cardNumber, brand, orderId, checkoutUrl, loyaltyPointsWrapper));
        ((Activity) this.mContext).finish();
    }

    @Override
    public final PaymentMethodContract2.MethodsViewContract.Kind getPaymentView() {
        return PaymentMethodContract2.MethodsViewContract.Kind.ADDON;
    }

    @Override
    public final ArrayList<String> getCartIds() {
        ArrayList<String> arrayList = new ArrayList();
        // An empty list comes back when either add-on methods or their Braintree block is missing.
        // Otherwise the configured list is returned as is.
        if (getPaymentSettings().getAddonPaymentMethods() == null || getPaymentSettings().getAddonPaymentMethods().getBraintree() == null) {
            return arrayList;
        }
        return getPaymentSettings().getAddonPaymentMethods().getBraintree().getAllowedCountriesCards();
    }

    @Override
    public final String getPurpose() {
        // This equals the kind string that PaymentProviderPresenter routes to its account-based
        // provider load.
        return "upfrontPayment,recurringPayment";
    }
}
