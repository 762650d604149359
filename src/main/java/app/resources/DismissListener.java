/*
 * Confirm callback that tells the captured PhoneNumberPresenter to refreshView; it passes no data
 * and keeps no state.
 */
package app.resources;

final class DismissListener implements DismissContracts.DismissView.Callback {
    private final PhoneNumberPresenter presenter;

    public DismissListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onConfirm() {
        this.presenter.refreshView();
    }
}
