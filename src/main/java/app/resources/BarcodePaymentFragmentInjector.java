package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

import dagger.MembersInjector;

public final class BarcodePaymentFragmentInjector implements MembersInjector<BarcodePaymentItemFragment> {
    /**
     * Sets the fragment's mPaymentBuilder field directly, replacing any value already there.
     */
    public static void injectPaymentBuilder(BarcodePaymentItemFragment fragment, PaymentNavigator paymentBuilder) {
        fragment.mPaymentBuilder = paymentBuilder;
    }
}
