/*
 * RxJava error callback that casts each emitted item to Throwable and reports it through the
 * tariff upgrade presenter's showError.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PresenterErrorConsumer4 implements Consumer {
  private final TariffUpgradeContract.Presenter presenter;

  public PresenterErrorConsumer4(TariffUpgradeContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Object pArg) {
    presenter.showError((Throwable) pArg);
  }
}
