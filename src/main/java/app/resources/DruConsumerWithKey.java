/*
 * Consumer that casts each value to LoginResult and passes it, after the key fixed at
 * construction, to authPresenter.onLoginResult.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class DruConsumerWithKey implements Consumer {
  private final AuthPresenter authPresenter;

  private final String key;

  public DruConsumerWithKey(final AuthPresenter authPresenter, final String key) {
    this.authPresenter = authPresenter;
    this.key = key;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.onLoginResult(key, (LoginResult) param);

  }
}
