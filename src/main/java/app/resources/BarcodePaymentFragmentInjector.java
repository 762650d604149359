/*
 * A Dagger members injector that sets a BarcodePaymentItemFragment's mPaymentBuilder field to a
 * PaymentNavigator. create wraps the provider, and injectMembers fetches a value from it on every
 * call. The static injectPaymentBuilder does the assignment, so it can also be called with a value
 * supplied directly.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BarcodePaymentFragmentInjector implements MembersInjector<BarcodePaymentItemFragment> {
    private final Provider<PaymentNavigator> paymentBuilderProvider;

    private BarcodePaymentFragmentInjector(Provider<PaymentNavigator> paymentBuilderProvider) {
        this.paymentBuilderProvider = paymentBuilderProvider;
    }

    public static MembersInjector<BarcodePaymentItemFragment> create(Provider<PaymentNavigator> paymentBuilderProvider) {
        return new BarcodePaymentFragmentInjector(paymentBuilderProvider);
    }

    @Override
    public void injectMembers(BarcodePaymentItemFragment instance) {
        injectPaymentBuilder(instance, paymentBuilderProvider.get());
    }

    public static void injectPaymentBuilder(BarcodePaymentItemFragment fragment, PaymentNavigator paymentBuilder) {
        fragment.mPaymentBuilder = paymentBuilder;
    }
}
