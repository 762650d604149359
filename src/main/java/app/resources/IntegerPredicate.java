/*
 * Filter predicate that casts each item to Integer and lets it through only when
 * TelekomApplication.isBackStackEmpty returns true for it.
 */
package app.resources;

import com.meldalio.oneapp.TelekomApplication;

import io.reactivex.functions.Predicate;

public final class IntegerPredicate implements Predicate {

    public static final IntegerPredicate INSTANCE = new IntegerPredicate();

    @Override
    public final boolean test(Object value) {
        return TelekomApplication.isBackStackEmpty((Integer) value);
    }
}
