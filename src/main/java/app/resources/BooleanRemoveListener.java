package app.resources;

/**
 * Auto-select callback that disables the presenter's continue action when auto-select reports
 * true; a false report is ignored, so it never re-enables anything.
 */
final class BooleanRemoveListener implements ContinueButtonContract.AutoSelectCompleteListener {
    private final PhoneNumberPresenter presenter;

    public BooleanRemoveListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onAutoSelectComplete(boolean complete) {
        if (Boolean.valueOf(complete).booleanValue()) {
            this.presenter.disableContinue();
        }
    }
}
