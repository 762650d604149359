/*
 * Passes only Boolean true values. A non-Boolean throws ClassCastException, and null throws
 * NullPointerException on unboxing.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class TruthyPredicate implements Predicate {

    public static final TruthyPredicate INSTANCE = new TruthyPredicate();

    public TruthyPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return (boolean) obj;
    }
}
