/*
 * Completion callback for the set-password request in PasswordRequestPresenter. On success it
 * calls onPasswordSet, which tells the presenter to close.
 */
package app.resources;

import io.reactivex.functions.Action;

final class PinDeleteAction implements Action {
    private final PasswordRequestPresenter interactor;

    public PinDeleteAction(PasswordRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        PasswordRequestPresenter.onPasswordSet(this.interactor);
    }
}
