package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

import dagger.MembersInjector;

public final class BankTransferActivityInjector implements MembersInjector<BankTransferPaymentActivity> {
    /**
     * Writes mPaymentBuilder directly into the activity, replacing any earlier value.
     */
    public static void injectPaymentBuilder(BankTransferPaymentActivity activity,
                                            PaymentConfig paymentBuilder) {

        activity.mPaymentBuilder = paymentBuilder;
    }
}
