package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Adapts Consumer to PaymentDetailsViewModel.handleError. Input that is not a Throwable throws
 * ClassCastException.
 */
final class ErrorHandler2 implements Consumer {
    private final PaymentDetailsViewModel presenter;

    public ErrorHandler2(PaymentDetailsViewModel paymentDetailsViewModel) {
        this.presenter = paymentDetailsViewModel;
    }

    @Override
    public final void accept(Object throwable) {
        PaymentDetailsViewModel.handleError(this.presenter, (Throwable) throwable);
    }
}
