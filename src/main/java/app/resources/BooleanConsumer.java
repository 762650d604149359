/*
 * Consumer that forwards each value, cast to Boolean, to authPresenter.onBooleanResult together
 * with the key fixed at construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class BooleanConsumer implements Consumer {
  private final AuthPresenter authPresenter;

  private final String key;

  public BooleanConsumer(final AuthPresenter authPresenter, final String key) {
    this.authPresenter = authPresenter;
    this.key = key;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.onBooleanResult(key, (Boolean) param);
  }
}
