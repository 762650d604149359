/*
 * Loading-state callback bound to the phone-number view rather than a presenter; each loading
 * change goes straight to the view's setLoading.
 */
package app.resources;

final class CheckedChangeListener implements ContinueButtonContract.LoadingStateListener {
    private final TopUpContracts.PhoneNumberView view;

    public CheckedChangeListener(TopUpContracts.PhoneNumberView phoneNumberView) {
        this.view = phoneNumberView;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        this.view.setLoading(loading);
    }
}
