/*
 * On each card-view event, writes SELECT_AMOUNT straight into the shared PhoneNumberPresenter's
 * step field, with no other call or check.
 */
package app.resources;

final class AmountStepListener implements JuvoCardView.JuvoListener {
    private final PhoneNumberPresenter presenter;

    public AmountStepListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onJuvoEvent() {
        this.presenter.step = PaymentStep.SELECT_AMOUNT;
    }
}
