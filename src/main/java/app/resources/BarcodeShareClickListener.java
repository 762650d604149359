/*
 * A click listener tied to one BarcodePaymentItemFragment. Every click goes to that fragment's
 * static shareBarcode method, whatever view it comes from.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

public final class BarcodeShareClickListener implements View.OnClickListener {
    private final BarcodePaymentItemFragment f;

    public BarcodeShareClickListener(BarcodePaymentItemFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        BarcodePaymentItemFragment.shareBarcode(f);
    }
}
