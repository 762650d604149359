package app.resources;

import app.resources.ncq;

final class ValueIndexPredicate implements ncq {
  private final PlansUpgradeHolder receiver;

  public ValueIndexPredicate(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public boolean test(Object pArg) {
    // Passes only when the holder reports this Integer index as selected.
    return receiver.isPlanIndexSelected((Integer) pArg);
  }
}
