/*
 * Serves as the overview subscription's error callback. It ignores the error and calls the
 * presenter's onError.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ReloadConsumer implements Consumer {
  private final CompanyOverviewInteractorImpl2 interactor;

  public ReloadConsumer(CompanyOverviewInteractorImpl2 interactor) {
    this.interactor = interactor;
  }

  @Override
  public final void accept(Object e) {
    interactor.mPresenter.onError();
  }
}
