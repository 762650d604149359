/*
 * Lets only true values through a filter, so in showConsentList the form's false emissions trigger
 * no save.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class BooleanTruePredicate2 implements Predicate {
    public static final BooleanTruePredicate2 INSTANCE = new BooleanTruePredicate2();

    public BooleanTruePredicate2() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
