package app.resources;

import com.meldalio.oneapp.auth.api.response.TokenResponse;

/**
 * Routes each TokenResponse to handleTokenResponse and emits whatever that returns.
 */
final class TokenResponseHandler implements Function {
  private final AuthPresenter authPresenter;

  public TokenResponseHandler(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final Object apply(final Object param) {
    return authPresenter.handleTokenResponse((TokenResponse) param);
  }
}
