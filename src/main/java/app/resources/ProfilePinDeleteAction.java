/*
 * Completion callback for PinRequestPresenter.deletePin. Once the delete request completes, it
 * calls onPinDeleted, which makes the presenter close.
 */
package app.resources;

import io.reactivex.functions.Action;

final class ProfilePinDeleteAction implements Action {
    private final PinRequestPresenter interactor;

    public ProfilePinDeleteAction(PinRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        PinRequestPresenter.onPinDeleted(this.interactor);
    }
}
