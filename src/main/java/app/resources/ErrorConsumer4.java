/*
 * Error handler for the support form's load requests. Each error it receives goes unchanged to the
 * view's showError.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer4 implements Consumer<Throwable> {
    private final SupportFormContract.SupportFormView mView;

    public ErrorConsumer4(SupportFormContract.SupportFormView view) {
        mView = view;
    }

    @Override
    public void accept(Throwable throwable) {
        mView.showError(throwable);
    }
}
