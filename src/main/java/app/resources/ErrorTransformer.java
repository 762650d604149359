/*
 * Function that casts each incoming value to Throwable and returns what handleRefreshError gives
 * back on the AuthPresenter held here.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ErrorTransformer implements Function {
  private final AuthPresenter authPresenter;

  public ErrorTransformer(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final Object apply(final Object param) {
    return authPresenter.handleRefreshError((Throwable) param);
  }
}
