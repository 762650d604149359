/*
 * Toggle callback that forwards each switch state, true or false, with the captured presenter to
 * PhoneNumberPresenter.access$8800.
 */
package app.resources;

final class ToggleSwitchListener implements ToggleContracts.ToggleView.Callback {
    private final PhoneNumberPresenter presenter;

    public ToggleSwitchListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onSwitch(boolean checked) {
        PhoneNumberPresenter.access$8800(this.presenter, checked);
    }
}
