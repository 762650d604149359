/*
 * A click listener tied to one BarcodePaymentItemFragment. Every click goes to that fragment's
 * static refreshBarcode method, whatever view it comes from.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

public final class BarcodeRefreshClickListener implements View.OnClickListener {
    private final BarcodePaymentItemFragment f;

    public BarcodeRefreshClickListener(BarcodePaymentItemFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        BarcodePaymentItemFragment.refreshBarcode(f);
    }
}
