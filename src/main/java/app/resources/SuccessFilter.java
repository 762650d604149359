package app.resources;

import io.reactivex.functions.Predicate;

/**
 * Passes the selection of the first tab.
 */
final class SuccessFilter implements Predicate<Integer> {
    public static final SuccessFilter INSTANCE = new SuccessFilter();

    @Override
    public boolean test(Integer tab) {
        return tab == 0;
    }
}
