/*
 * Filters stream values by the result presenter's validity check and keeps only the values it
 * accepts.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class ValidResultPredicate implements Predicate {
    /**
     * The class holds no state, so this shared instance can be reused.
     */
    public static final ValidResultPredicate INSTANCE = new ValidResultPredicate();

    public ValidResultPredicate() {
    }

    @Override
    public final boolean test(Object value) {
        return ResultPresenter.isValidResult(value);
    }
}
