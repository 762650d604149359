/*
 * Function that casts each value to TokenResponse and returns the result of handleTokenResponse on
 * the AuthPresenter captured at construction.
 */
package app.resources;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

import io.reactivex.functions.Function;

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
