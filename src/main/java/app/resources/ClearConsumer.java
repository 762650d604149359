package app.resources;

import app.resources.ncm;

final class ClearConsumer implements ncm {
  private final TariffUpgradeHolder receiver;

  public ClearConsumer(TariffUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void accept(Object pArg) {
    // The emitted value is ignored, and any emission clears the holder.
    receiver.clear();
  }
}
