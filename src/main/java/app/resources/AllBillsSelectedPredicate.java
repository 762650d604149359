/*
 * Stateless RxJava predicate, shared through INSTANCE, that passes an item only when it is Boolean
 * true; other types throw ClassCastException.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class AllBillsSelectedPredicate implements Predicate {
    public static final AllBillsSelectedPredicate INSTANCE = new AllBillsSelectedPredicate();

    public AllBillsSelectedPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
