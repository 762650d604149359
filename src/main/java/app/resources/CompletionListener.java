/*
 * Card-view listener that forwards each event to PhoneNumberPresenter.access$7800 for the captured
 * presenter, passing no event data.
 */
package app.resources;

final class CompletionListener implements JuvoCardView.JuvoListener {
    private final PhoneNumberPresenter presenter;

    public CompletionListener(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void onJuvoEvent() {
        PhoneNumberPresenter.access$7800(this.presenter);
    }
}
