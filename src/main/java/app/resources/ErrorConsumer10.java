/*
 * Forwards any error of the company overview load to the presenter's onError, ignoring the error
 * object.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ErrorConsumer10 implements Consumer {
  private final CompanyOverviewInteractorImpl2 interactor;

  public ErrorConsumer10(CompanyOverviewInteractorImpl2 interactor) {
    this.interactor = interactor;
  }

  @Override
  public final void accept(Object e) {
    interactor.mPresenter.onError();
  }
}
