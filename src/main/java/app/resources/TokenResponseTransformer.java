/*
 * Function that casts each value to TokenResponse and returns the result of mapRefreshedToken on
 * the AuthPresenter captured at construction.
 */
package app.resources;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

import io.reactivex.functions.Function;

final class TokenResponseTransformer implements Function {
  private final AuthPresenter authPresenter;

  public TokenResponseTransformer(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final Object apply(final Object param) {
    return authPresenter.mapRefreshedToken((TokenResponse) param);
  }
}
