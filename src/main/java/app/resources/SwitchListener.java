/*
 * Switch callback that passes each toggle's checked value to the presenter's setSwitchState, so
 * both true and false reach it.
 */
package app.resources;

final class SwitchListener implements SwitchContracts.SwitchView.Callback {
    private final PhoneNumberPresenter presenter;

    public SwitchListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onToggle(boolean checked) {
        this.presenter.setSwitchState(checked);
    }
}
