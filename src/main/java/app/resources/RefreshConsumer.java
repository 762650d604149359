/*
 * Consumer that ignores the value it receives and calls refreshSession on the held AuthPresenter
 * for every emission.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class RefreshConsumer implements Consumer {
  private final AuthPresenter authPresenter;

  public RefreshConsumer(final AuthPresenter authPresenter) {
    this.authPresenter = authPresenter;
  }

  @Override
  public final void accept(final Object param) {
    authPresenter.refreshSession();
  }
}
