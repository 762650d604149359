/*
 * Stateless filter predicate shared through INSTANCE. It casts each item to Boolean and returns
 * LoginFormPresenter.access$5400 of it, so only true values pass.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final /* synthetic */ class BooleanPredicate implements Predicate {
    public static final BooleanPredicate INSTANCE = new BooleanPredicate();

    public BooleanPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return LoginFormPresenter.access$5400((Boolean) obj);
    }
}
