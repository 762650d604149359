package app.resources;

/**
 * Auto-select callback that enables the presenter's continue action when auto-select reports true;
 * on false it does nothing and leaves the current state.
 */
final class BooleanSwitchListener implements ContinueButtonContract.AutoSelectCompleteListener {
    private final PhoneNumberPresenter presenter;

    public BooleanSwitchListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onAutoSelectComplete(boolean complete) {
        if (Boolean.valueOf(complete).booleanValue()) {
            this.presenter.enableContinue();
        }
    }
}
