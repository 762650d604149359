/*
 * Success callback for the interactor's Single chains. It casts each emitted item to
 * TariffUpgradeDetail and hands it to the presenter's showTariffDetail.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;

import io.reactivex.functions.Consumer;

final class TariffUpgradeDetailConsumer implements Consumer {
  private final TariffUpgradeContract.Presenter presenter;

  public TariffUpgradeDetailConsumer(TariffUpgradeContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Object pArg) {
    presenter.showTariffDetail((TariffUpgradeDetail) pArg);
  }
}
