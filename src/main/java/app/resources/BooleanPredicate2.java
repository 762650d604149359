/*
 * RxJava predicate that ignores the tested item and returns access$5300 for the held
 * AuthPresenter.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class BooleanPredicate2 implements Predicate {
    private final AuthPresenter handler;

    public BooleanPredicate2(AuthPresenter authPresenter) {
        handler = authPresenter;
    }

    @Override
    public final boolean test(Object obj) {
        return AuthPresenter.access$5300(handler);
    }
}
