/*
 * Stateless filter that keeps an Integer item only when PlansUpgradeHolder.isIndexValid accepts
 * it, shared through INSTANCE.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class IndexPredicate implements Predicate {
  public static final IndexPredicate INSTANCE = new IndexPredicate();

  public IndexPredicate() {
  }

  @Override
  public boolean test(Object pArg) {
    return PlansUpgradeHolder.isIndexValid((Integer) pArg);
  }
}
