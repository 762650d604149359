/*
 * Runnable that carries one PaymentStep chosen at construction and passes it, with the presenter,
 * to PhoneNumberPresenter.access$9100 each time it runs.
 */
package app.resources;

final class StepRunnable implements Runnable {
    private final PhoneNumberPresenter presenter;
    private final PaymentStep step;

    public StepRunnable(PhoneNumberPresenter phoneNumberPresenter, PaymentStep paymentStep) {
        this.presenter = phoneNumberPresenter;
        this.step = paymentStep;
    }

    @Override
    public final void run() {
        PhoneNumberPresenter.access$9100(this.presenter, this.step);
    }
}
