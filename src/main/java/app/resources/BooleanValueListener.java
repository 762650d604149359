package app.resources;

/**
 * Auto-select callback that passes every result, true or false, to the presenter's
 * setAutoSelectComplete as a boxed Boolean.
 */
final class BooleanValueListener implements ContinueButtonContract.AutoSelectCompleteListener {
    private final PhoneNumberPresenter presenter;

    public BooleanValueListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onAutoSelectComplete(boolean complete) {
        this.presenter.setAutoSelectComplete(Boolean.valueOf(complete));
    }
}
