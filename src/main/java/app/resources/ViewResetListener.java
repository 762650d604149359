/*
 * Card-view listener that calls refreshView on the captured phone-number view for each event,
 * bypassing any presenter.
 */
package app.resources;

final class ViewResetListener implements JuvoCardView.JuvoListener {
    private final TopUpContracts.PhoneNumberView view;

    public ViewResetListener(TopUpContracts.PhoneNumberView phoneNumberView) {
        this.view = phoneNumberView;
    }

    @Override
    public final void onJuvoEvent() {
        this.view.refreshView();
    }
}
