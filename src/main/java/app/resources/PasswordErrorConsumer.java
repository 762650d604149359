/*
 * Error callback for the set-password request. It casts each received error to Throwable and
 * passes it, with the captured interactor, to PasswordRequestPresenter.onPasswordSetFailed, which
 * has the presenter show it.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PasswordErrorConsumer implements Consumer {
    private final PasswordRequestPresenter interactor;

    public PasswordErrorConsumer(PasswordRequestPresenter interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        PasswordRequestPresenter.onPasswordSetFailed(this.interactor, (Throwable) obj);
    }

}
