/*
 * A Dagger members injector that fills a BankTransferPaymentActivity's mPaymentBuilder field with
 * a PaymentConfig. create wraps a Provider, and injectMembers asks that provider for a value on
 * each call. The value goes to the static injectPaymentBuilder, which does the assignment and can
 * also be called directly with a ready value.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankTransferActivityInjector implements MembersInjector<BankTransferPaymentActivity> {
    private final Provider<PaymentConfig> paymentBuilderProvider;

    private BankTransferActivityInjector(Provider<PaymentConfig> paymentBuilderProvider) {
        this.paymentBuilderProvider = paymentBuilderProvider;
    }

    public static MembersInjector<BankTransferPaymentActivity> create(Provider<PaymentConfig> paymentBuilderProvider) {
        return new BankTransferActivityInjector(paymentBuilderProvider);
    }

    @Override
    public void injectMembers(BankTransferPaymentActivity instance) {
        injectPaymentBuilder(instance, paymentBuilderProvider.get());
    }

    public static void injectPaymentBuilder(BankTransferPaymentActivity activity,
                                            PaymentConfig paymentBuilder) {

        activity.mPaymentBuilder = paymentBuilder;
    }
}
