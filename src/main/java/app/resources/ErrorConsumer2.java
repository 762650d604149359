/*
 * Error consumer bound to one LoginInteractor. It casts each item to Throwable and forwards it
 * with that interactor to LoginInteractor.access$6200.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final /* synthetic */ class ErrorConsumer2 implements Consumer {
    private final LoginInteractor arg$1;

    public ErrorConsumer2(LoginInteractor loginInteractor) {
        this.arg$1 = loginInteractor;
    }

    @Override
    public final void accept(Object obj) {
        LoginInteractor.access$6200(this.arg$1, (Throwable) obj);
    }
}
