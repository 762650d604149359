/*
 * Consumer that treats each emitted item as an Integer page index and passes it to the plans
 * holder's onPageSelected.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PageIndexConsumer implements Consumer {
  private final PlansUpgradeHolder receiver;

  public PageIndexConsumer(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void accept(Object pArg) {
    receiver.onPageSelected((Integer) pArg);
  }
}
