/*
 * Form listener that mirrors validity onto the logout view's negative button: enabled while valid,
 * disabled otherwise.
 */
package app.resources;

final class NegativeButtonListener implements FormValidator.Listener {
    
    private final LogoutPresenter presenter;

    public NegativeButtonListener(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValidityChanged(boolean validity) {
        presenter.mView.setNegativeButtonEnabled(validity);
    }
}
