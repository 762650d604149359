/*
 * Success callback that casts each emitted item to UpgradeTariffResponse and passes it, with the
 * wrapped presenter, to the static TariffChangeUpgradePresenter.access$5300.
 */
package app.resources;

import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;

import io.reactivex.functions.Consumer;

final class UpgradeResponseConsumer2 implements Consumer {
  private final TariffChangeUpgradePresenter receiver;

  public UpgradeResponseConsumer2(TariffChangeUpgradePresenter receiver) {
    this.receiver = receiver;
  }

  @Override
  public void accept(Object pArg) {
    TariffChangeUpgradePresenter.access$5300(receiver, (UpgradeTariffResponse) pArg);
  }
}
