package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

import app.resources.nak;

public final class BarcodePaymentFragmentInjector implements nak<BarcodePaymentItemFragment> {
    /**
     * Sets the fragment's mPaymentBuilder field directly, replacing any value already there.
     */
    public static void injectPaymentBuilder(BarcodePaymentItemFragment fragment, PaymentNavigator paymentBuilder) {
        fragment.mPaymentBuilder = paymentBuilder;
    }
}
