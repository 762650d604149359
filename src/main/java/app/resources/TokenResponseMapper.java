/*
 * Function that casts each item to TokenResponse and returns the held presenter's
 * processTokenResponse result for it; other types throw ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

import io.reactivex.functions.Function;

final class TokenResponseMapper implements Function {
    private final AuthPresenter handler;

    public TokenResponseMapper(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return handler.processTokenResponse((TokenResponse) obj);
    }
}
