/*
 * Consumer that casts each value to LoginResult and passes it to onVerifyResult on the held
 * AuthPresenter.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class DruConsumer implements Consumer {
  private final AuthPresenter authPresenter;

  public DruConsumer(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.onVerifyResult((LoginResult) param);

  }
}
