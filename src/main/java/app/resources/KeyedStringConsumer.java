/*
 * Consumer that casts each value to String and passes it, after the key fixed at construction, to
 * authPresenter.onStringResult.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class KeyedStringConsumer implements Consumer {
  private final AuthPresenter authPresenter;

  private final String key;

  public KeyedStringConsumer(final AuthPresenter authPresenter, final String key) {
    this.authPresenter = authPresenter;
    this.key = key;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.onStringResult(key, (String) param);
  }
}
