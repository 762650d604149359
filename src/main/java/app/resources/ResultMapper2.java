/*
 * Function wrapper that hands each item, with its captured view model, to the static
 * handlePaymentResult and returns that method's result.
 */
package app.resources;

import io.reactivex.functions.Function;

/**
 * Adapts Function to PaymentDetailsViewModel.handlePaymentResult. Input other than PaymentResult throws
 * ClassCastException.
 */
final class ResultMapper2 implements Function {
    private final PaymentDetailsViewModel presenter;

    public ResultMapper2(PaymentDetailsViewModel paymentDetailsViewModel) {
        this.presenter = paymentDetailsViewModel;
    }

    @Override
    public final Object apply(Object paymentResult) {
        return PaymentDetailsViewModel.handlePaymentResult(this.presenter, (PaymentResult) paymentResult);
    }
}
