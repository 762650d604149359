package app.resources;

import io.reactivex.functions.Predicate;

/**
 * Passes the selection of the second tab.
 */
final class FailureFilter implements Predicate<Integer> {
    public static final FailureFilter INSTANCE = new FailureFilter();

    @Override
    public boolean test(Integer tab) {
        return tab == 1;
    }
}
