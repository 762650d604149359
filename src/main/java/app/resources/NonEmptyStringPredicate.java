/*
 * Predicate that passes any string except "". INSTANCE is a shared stateless instance, and a null
 * value throws NullPointerException.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class NonEmptyStringPredicate implements Predicate {

    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    public NonEmptyStringPredicate() {
    }

    @Override
    public final boolean test(Object value) {
        return !((String) value).equals("");
    }
}
