/*
 * A click listener tied to one BankTransferPaymentItemFragment. Every click goes to that
 * fragment's static deletePayment method, whatever view it comes from.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;

public final class PaymentItemDeleteClickListener implements View.OnClickListener {
    private final BankTransferPaymentItemFragment fragment;

    public PaymentItemDeleteClickListener(BankTransferPaymentItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BankTransferPaymentItemFragment.deletePayment(this.fragment);
    }
}
