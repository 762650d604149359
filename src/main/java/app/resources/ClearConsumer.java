/*
 * Consumer that ignores each emitted item's value and calls clear on the wrapped tariff upgrade
 * holder.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ClearConsumer implements Consumer {
  private final TariffUpgradeHolder receiver;

  public ClearConsumer(TariffUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void accept(Object pArg) {
    receiver.clear();
  }
}
