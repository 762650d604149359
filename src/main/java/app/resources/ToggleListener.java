/*
 * Continue-enabled callback bound to the phone-number view; each enabled change goes unchanged to
 * the view's setEnabled, with no presenter involved.
 */
package app.resources;

final class ToggleListener implements ContinueButtonContract.ContinueEnabledListener {
    private final TopUpContracts.PhoneNumberView view;

    public ToggleListener(TopUpContracts.PhoneNumberView phoneNumberView) {
        this.view = phoneNumberView;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        this.view.setEnabled(enabled);
    }
}
