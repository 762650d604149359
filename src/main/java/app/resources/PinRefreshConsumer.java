/*
 * Ignores the value it receives and asks ProfilePinPresenter to send the form's current value as
 * the new PIN.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PinRefreshConsumer implements Consumer {
    private final ProfilePinPresenter presenter;

    public PinRefreshConsumer(ProfilePinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ProfilePinPresenter.changePinFromForm(this.presenter);
    }
}
