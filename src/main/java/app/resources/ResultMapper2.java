package app.resources;

import app.resources.nco;

/**
 * Adapts nco to PaymentDetailsViewModel.handlePaymentResult. Input other than PaymentResult throws
 * ClassCastException.
 */
final class ResultMapper2 implements nco {
    private final PaymentDetailsViewModel presenter;

    public ResultMapper2(PaymentDetailsViewModel paymentDetailsViewModel) {
        this.presenter = paymentDetailsViewModel;
    }

    @Override
    public final Object apply(Object paymentResult) {
        return PaymentDetailsViewModel.handlePaymentResult(this.presenter, (PaymentResult) paymentResult);
    }
}
