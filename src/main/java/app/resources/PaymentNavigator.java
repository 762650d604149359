/*
 * Navigation contract for payment screens that builds Android Intents for screens and RestoredCmd
 * objects for the card, confirm and link dialogs, plus a Bindable from loadCards. Bill and payable
 * lists travel as BillItem or PayableItem lists, often with a Money total, and other entities as
 * Serializable values.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;
import java.util.List;

public interface PaymentNavigator {
    RestoredCmd createCardDialog(Context context, String str, String str2, String str3, String str4, String str5);

    Intent createBillsIntent(Context context, List<? extends BillItem> list, Money money, boolean z);

    Intent createBillsPayIntent(Context context, List<? extends BillItem> list, Money money);

    /**
     * Takes one PaymentItem2 alongside the two Serializable values.
     */
    Intent createCardIntent(Context context, Serializable serializable, Serializable serializable2, PaymentItem2 paymentItem);

    RestoredCmd createConfirmDialog(Context context, String str, String str2, String str3);

    Intent createDeepLinkIntent(Context context, String str, String str2);

    Intent createDetailsIntent(Context context, Serializable serializable);

    Intent createEditIntent(Context context, Serializable serializable, Serializable serializable2);

    Intent createHomeIntent(Context context);

    RestoredCmd createLinkDialog(Context context, String str);

    Intent createOptionsIntent(Context context, List<? extends PayableItem> list, Money money);

    Intent createOverviewIntent(Context context);

    Intent createPaymentIntent(Context context, Serializable serializable, Serializable serializable2);

    /**
     * Builds a payment intent from three strings instead of Serializable entities.
     */
    Intent createPaymentIntentFromReference(Context context, String str, String str2, String str3);

    Intent createSettingsIntent(Context context);

    Intent createWebIntent(Context context, String str);

    /**
     * The only method that returns a Bindable rather than an Intent or a RestoredCmd.
     */
    Bindable loadCards(Context context);
}
