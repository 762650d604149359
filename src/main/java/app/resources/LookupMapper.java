/*
 * Function that casts each item to String and returns access$6700 for it and the held
 * AuthPresenter.
 */
package app.resources;

import io.reactivex.functions.Function;

final class LookupMapper implements Function {
    private final AuthPresenter handler;

    public LookupMapper(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$6700(handler, (String) obj);
    }
}
