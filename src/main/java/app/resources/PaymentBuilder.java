/*
 * Builds the Intents that PaymentNavigator callers start. Bill and account payments open
 * PayBillActivity, with the selection and total as extras. Home, overview and settings are passed
 * on to the MenuIntentFactory given at construction. A web address becomes a system view Intent.
 * Each remaining method throws an UnsupportedOperationException built by missing, so a caller
 * learns which screen it asked for.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The payment feature's navigator: the bill payment screen for selected bills or accounts, and the
 * home's screens. The card, payment-method and deep-link screens of the payment feature are not
 * part of the app here; asking for them fails, naming the screen.
 */
public class PaymentBuilder implements PaymentNavigator {
    private final MenuIntentFactory menuIntentFactory;

    public PaymentBuilder(MenuIntentFactory menuIntentFactory) {
        this.menuIntentFactory = menuIntentFactory;
    }

    @Override
    public Intent createBillsIntent(Context context, List<? extends BillItem> list, Money money, boolean z) {
        // The list is copied into an ArrayList because Intent extras take a Serializable value and
        // the List type is not one. z becomes the pay-now flag that PayBillActivity reads.
        return new Intent(context, PayBillActivity.class)
                .putExtra(PayBillActivity.EXTRA_BILLS, new ArrayList<>(list))
                .putExtra(PayBillActivity.EXTRA_TOTAL, money)
                .putExtra(PayBillActivity.EXTRA_PAY_NOW, z);
    }

    @Override
    public Intent createBillsPayIntent(Context context, List<? extends BillItem> list, Money money) {
        // The same bill screen as createBillsIntent, with pay-now always set to true.
        return createBillsIntent(context, list, money, true);
    }

    @Override
    public Intent createOptionsIntent(Context context, List<? extends PayableItem> list, Money money) {
        // Accounts go under their own extra and no pay-now flag is written, so the activity finds
        // neither bills nor that flag for this Intent.
        return new Intent(context, PayBillActivity.class)
                .putExtra(PayBillActivity.EXTRA_ACCOUNTS, new ArrayList<>(list))
                .putExtra(PayBillActivity.EXTRA_TOTAL, money);
    }

    @Override
    public Intent createHomeIntent(Context context) {
        // No PayBillActivity screen here; the menu factory owns these Intents, and the overview
        // and settings methods below pass on the same way.
        return menuIntentFactory.createHomeIntent(context);
    }

    @Override
    public Intent createOverviewIntent(Context context) {
        return menuIntentFactory.createOverviewIntent(context);
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        return menuIntentFactory.createSettingsIntent(context);
    }

    @Override
    public Intent createWebIntent(Context context, String str) {
        // The context is not used. ACTION_VIEW with the parsed address leaves it to the system to
        // pick the app that opens it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(str));
    }

    /**
     * From here on, each method throws at once and returns nothing, whatever arguments it gets.
     */
    @Override
    public RestoredCmd createCardDialog(Context context, String str, String str2, String str3, String str4, String str5) {
        throw missing("card dialog");
    }

    @Override
    public Intent createCardIntent(Context context, Serializable serializable, Serializable serializable2, PaymentItem2 paymentItem) {
        throw missing("card payment screen");
    }

    @Override
    public RestoredCmd createConfirmDialog(Context context, String str, String str2, String str3) {
        throw missing("confirmation dialog");
    }

    @Override
    public Intent createDeepLinkIntent(Context context, String str, String str2) {
        throw missing("payment deep link");
    }

    @Override
    public Intent createDetailsIntent(Context context, Serializable serializable) {
        throw missing("payment details screen");
    }

    @Override
    public Intent createEditIntent(Context context, Serializable serializable, Serializable serializable2) {
        throw missing("payment method edit screen");
    }

    @Override
    public RestoredCmd createLinkDialog(Context context, String str) {
        throw missing("pay-by-link dialog");
    }

    @Override
    public Intent createPaymentIntent(Context context, Serializable serializable, Serializable serializable2) {
        throw missing("payment screen");
    }

    @Override
    public Intent createPaymentIntentFromReference(Context context, String str, String str2, String str3) {
        throw missing("payment screen");
    }

    @Override
    public Bindable loadCards(Context context) {
        throw missing("card list");
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw missing(...) and the
     * compiler sees their method end there. For example, missing("card dialog") gives the message
     * "The card dialog is not part of the app".
     */
    static UnsupportedOperationException missing(String screen) {
        return new UnsupportedOperationException("The " + screen + " is not part of the app");
    }
}
