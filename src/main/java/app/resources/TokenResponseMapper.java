package app.resources;

import com.meldalio.oneapp.auth.api.response.TokenResponse;

final class TokenResponseMapper implements Function {
    private final AuthPresenter handler;

    public TokenResponseMapper(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        // Each TokenResponse becomes the result of processTokenResponse. Any other type fails the
        // cast.
        return handler.processTokenResponse((TokenResponse) obj);
    }
}
