/*
 * Consumer that drops the emitted item and calls access$6500 with the held AuthPresenter.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class CleanupConsumer implements Consumer {
    private final AuthPresenter handler;

    public CleanupConsumer(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final void accept(Object obj) {
        AuthPresenter.access$6500(handler);
    }
}
