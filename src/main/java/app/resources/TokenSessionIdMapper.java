/*
 * Function that casts each item to TokenResponse and returns access$7500 for it and the held
 * AuthPresenter; other types throw ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

import io.reactivex.functions.Function;

final class TokenSessionIdMapper implements Function {
    private final AuthPresenter handler;

    public TokenSessionIdMapper(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthPresenter.access$7500(handler, (TokenResponse) obj);
    }
}
