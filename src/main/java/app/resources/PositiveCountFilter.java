/*
 * Stateless predicate that passes only counts above zero, so the one shared INSTANCE serves every
 * caller.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class PositiveCountFilter implements Predicate {
    public static final PositiveCountFilter INSTANCE = new PositiveCountFilter();

    @Override
    public boolean test(Object obj) {
        return ((Integer) obj).intValue() > 0;
    }
}
