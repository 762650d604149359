package app.resources;

import com.meldalio.oneapp.TelekomApplication;

/**
 * Shared stateless predicate delegating to isBackStackEmpty. Each value must be an Integer.
 */
public final class IntegerPredicate implements ValuePredicate {

    public static final IntegerPredicate INSTANCE = new IntegerPredicate();

    @Override
    public final boolean test(Object value) {
        return TelekomApplication.isBackStackEmpty((Integer) value);
    }
}
