package app.resources;

import app.resources.ncm;

final class RefreshConsumer4 implements ncm {
  private final PlansUpgradeHolder receiver;

  public RefreshConsumer4(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void accept(Object pArg) {
    // The emitted value is ignored, and any emission triggers a refresh.
    receiver.onRefresh();
  }
}
