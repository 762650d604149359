/*
 * Consumer that casts each value to Throwable and hands it to logError on the AuthPresenter given
 * at construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer2 implements Consumer {
  private final AuthPresenter authPresenter;

  public ThrowableConsumer2(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.logError((Throwable) param);
  }
}
