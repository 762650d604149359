/*
 * Consumer that casts each value to String and hands it to handleString on the AuthPresenter given
 * at construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class StringConsumer2 implements Consumer {
  private final AuthPresenter authPresenter;

  public StringConsumer2(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.handleString((String) param);
  }
}
