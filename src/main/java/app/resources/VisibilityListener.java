/*
 * Loading-state callback that passes each loading change, with the captured presenter, to
 * PhoneNumberPresenter.access$7900, unlike CheckedChangeListener, which goes straight to the view.
 */
package app.resources;

final class VisibilityListener implements ContinueButtonContract.LoadingStateListener {
    private final PhoneNumberPresenter presenter;

    public VisibilityListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        PhoneNumberPresenter.access$7900(this.presenter, loading);
    }
}
