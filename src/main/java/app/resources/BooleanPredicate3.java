/*
 * Stateless filter that keeps a Boolean item only when PlansUpgradeHolder.isChecked accepts it,
 * shared through INSTANCE.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class BooleanPredicate3 implements Predicate {
  public static final BooleanPredicate3 INSTANCE = new BooleanPredicate3();

  public BooleanPredicate3() {
  }

  @Override
  public boolean test(Object pArg) {
    return PlansUpgradeHolder.isChecked((Boolean) pArg);
  }
}
