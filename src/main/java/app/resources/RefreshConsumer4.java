/*
 * Consumer that ignores each emitted value and calls the plans holder's onRefresh once per item.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class RefreshConsumer4 implements Consumer {
  private final PlansUpgradeHolder receiver;

  public RefreshConsumer4(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void accept(Object pArg) {
    receiver.onRefresh();
  }
}
