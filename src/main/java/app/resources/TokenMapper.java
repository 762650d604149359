/*
 * Function that casts each item to String and returns access$6800 for it and the held
 * AuthPresenter.
 */
package app.resources;

import io.reactivex.functions.Function;

final class TokenMapper implements Function {
    private final AuthPresenter handler;

    public TokenMapper(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$6800(handler, (String) obj);
    }
}
