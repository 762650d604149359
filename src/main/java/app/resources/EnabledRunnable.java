/*
 * RxJava Action that, each time it runs, calls setBusy on the held AuthPresenter with the flag
 * fixed at construction.
 */
package app.resources;

import io.reactivex.functions.Action;

final class EnabledRunnable implements Action {
  private final AuthPresenter authPresenter;

  private final boolean enabled;

  public EnabledRunnable(final AuthPresenter authPresenter, final boolean enabled) {
    this.authPresenter = authPresenter;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    authPresenter.setBusy(enabled);
  }
}
