/*
 * Filter that keeps an Integer index only when the wrapped plans holder's isPlanIndexSelected
 * returns true for it.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class ValueIndexPredicate implements Predicate {
  private final PlansUpgradeHolder receiver;

  public ValueIndexPredicate(PlansUpgradeHolder receiver) {
    this.receiver = receiver;
  }

  @Override
  public boolean test(Object pArg) {
    return receiver.isPlanIndexSelected((Integer) pArg);
  }
}
