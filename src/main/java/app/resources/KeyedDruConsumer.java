/*
 * Consumer that casts each value to LoginResult and passes it, after the key fixed at
 * construction, to authPresenter.onRecoverResult.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class KeyedDruConsumer implements Consumer {
  private final AuthPresenter authPresenter;

  private final String key;

  public KeyedDruConsumer(final AuthPresenter authPresenter, final String key) {
    this.authPresenter = authPresenter;
    this.key = key;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.onRecoverResult(key, (LoginResult) param);

  }
}
