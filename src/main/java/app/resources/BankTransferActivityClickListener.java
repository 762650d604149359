/*
 * A click listener tied to one BankTransferPaymentActivity. Every click, whatever view it comes
 * from, goes to that activity's static onCloseClicked handler.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

public final class BankTransferActivityClickListener implements View.OnClickListener {
    private final BankTransferPaymentActivity activity;

    public BankTransferActivityClickListener(BankTransferPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BankTransferPaymentActivity.onCloseClicked(activity);
    }
}
