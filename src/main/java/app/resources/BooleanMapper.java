/*
 * Adapts each Boolean in a stream to whatever the wrapped holder's mapConsent returns for it.
 */
package app.resources;

import io.reactivex.functions.Function;

final class BooleanMapper implements Function {
  private final PlansUpgradeHolder receiver;

  public BooleanMapper(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public Object apply(Object pArg) {
    return receiver.mapConsent((Boolean) pArg);
  }
}
