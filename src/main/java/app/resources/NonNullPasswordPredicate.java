/*
 * Stream filter that lets a Boolean validity value through only when it is true. It leaves the
 * unboxing to ProfilePasswordPresenter.isTrue.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class NonNullPasswordPredicate implements Predicate {
    public static final NonNullPasswordPredicate INSTANCE = new NonNullPasswordPredicate();

    public NonNullPasswordPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ProfilePasswordPresenter.isTrue((Boolean) obj);
    }
}
