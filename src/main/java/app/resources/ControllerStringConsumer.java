/*
 * Consumer that casts each value to String and hands it to onStringReceived on the AuthPresenter
 * given at construction.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ControllerStringConsumer implements Consumer {
  private final AuthPresenter authPresenter;

  public ControllerStringConsumer(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.onStringReceived((String) param);
  }
}
