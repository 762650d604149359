package app.resources;

import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

import app.resources.nak;

public final class BankTransferActivityInjector implements nak<BankTransferPaymentActivity> {
    /**
     * Writes mPaymentBuilder directly into the activity, replacing any earlier value.
     */
    public static void injectPaymentBuilder(BankTransferPaymentActivity activity,
                                            PaymentConfig paymentBuilder) {

        activity.mPaymentBuilder = paymentBuilder;
    }
}
