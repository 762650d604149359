/*
 * Validity listener for ConnectServiceFormPresenter: each change makes the presenter's view
 * visible when the form is valid and hidden when it is not.
 */
package app.resources;

final class PinFormValidityListener implements FormValidator.Listener {

    private final ConnectServiceFormPresenter presenter;

    public PinFormValidityListener(ConnectServiceFormPresenter connectServicePinFormPresenter) {
        this.presenter = connectServicePinFormPresenter;
    }

    @Override // FormValidator.Listener
    public final void onValidityChanged(final boolean valid) {
        this.presenter.mView.setVisible(valid);
    }
}
