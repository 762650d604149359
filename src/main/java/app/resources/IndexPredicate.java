package app.resources;

import app.resources.ncq;

final class IndexPredicate implements ncq {
  /**
   * This predicate is stateless, and the shared INSTANCE filters through the holder's static
   * isIndexValid.
   */
  public static final IndexPredicate INSTANCE = new IndexPredicate();

  public IndexPredicate() {
  }

  @Override
  public boolean test(Object pArg) {
    return PlansUpgradeHolder.isIndexValid((Integer) pArg);
  }
}
