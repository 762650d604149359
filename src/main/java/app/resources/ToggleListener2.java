/*
 * Form toggle listener set in showConsentList. On each toggle it sets the save button's enabled
 * state and the screen's visibility to the same flag.
 */
package app.resources;

final class ToggleListener2 implements FormValidator.ToggleListener {
    private final BaseConsentPresenter2 presenter;

    public ToggleListener2(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onToggle(boolean show) {
        ((ConsentContract.ConsentScreen) this.presenter.mView).setSaveEnabled(show);
        ((ConsentContract.ConsentScreen) this.presenter.mView).setVisible(show);
    }
}
