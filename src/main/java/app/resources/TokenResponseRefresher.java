/*
 * Function that casts each value to TokenResponse and returns the result of mapSsoToken on the
 * AuthPresenter captured at construction.
 */
package app.resources;

import com.meldalio.oneapp.cms.data.api.response.TokenResponse;

import io.reactivex.functions.Function;

final class TokenResponseRefresher implements Function {
  private final AuthPresenter authPresenter;

  public TokenResponseRefresher(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final Object apply(final Object param) {
    return authPresenter.mapSsoToken((TokenResponse) param);
  }
}
