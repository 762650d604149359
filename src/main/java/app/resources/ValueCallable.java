/*
 * Callable that returns access$5400 for the held AuthPresenter, evaluated again on every call.
 */
package app.resources;

import java.util.concurrent.Callable;

final class ValueCallable implements Callable {
    private final AuthPresenter handler;

    public ValueCallable(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object call() {
        return AuthPresenter.access$5400(handler);
    }
}
