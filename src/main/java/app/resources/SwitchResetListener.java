/*
 * Switch callback that calls the presenter's resetSwitch on every toggle and ignores the checked
 * value, so both directions act the same.
 */
package app.resources;

final class SwitchResetListener implements SwitchContracts.SwitchView.Callback {
    private final PhoneNumberPresenter presenter;

    public SwitchResetListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onToggle(boolean checked) {
        this.presenter.resetSwitch();
    }
}
