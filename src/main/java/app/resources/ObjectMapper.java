/*
 * Function that ignores the emitted item and returns access$5500 called with the held
 * AuthPresenter and the Observable fixed at construction.
 */
package app.resources;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ObjectMapper implements Function {
    private final AuthPresenter handler;
    private final Observable source;

    public ObjectMapper(AuthPresenter authPresenter, Observable observable) {
        handler = authPresenter;
        source = observable;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$5500(handler, source);
    }
}
