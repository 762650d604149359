/*
 * Consumer that passes each emitted Integer to the plans holder's onIndexChanged; any other type
 * throws ClassCastException.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ProgressConsumer implements Consumer {
  private final PlansUpgradeHolder receiver;

  public ProgressConsumer(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public void accept(Object pArg) {
    receiver.onIndexChanged((Integer) pArg);
  }
}
