package app.resources;

import com.meldalio.oneapp.auth.api.response.TokenResponse;

final class TokenSessionMapper implements Function {
    private final AuthPresenter handler;

    public TokenSessionMapper(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        // Maps each TokenResponse through access$7000 for the presenter.
        return AuthPresenter.access$7000(handler, (TokenResponse) obj);
    }
}
