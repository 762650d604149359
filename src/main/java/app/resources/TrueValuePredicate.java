/*
 * Filter used by ProfilePinPresenter that lets a Boolean validity value through only when it is
 * true, using ProfilePinPresenter.isTrue.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class TrueValuePredicate implements Predicate {
    public static final TrueValuePredicate INSTANCE = new TrueValuePredicate();

    public TrueValuePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ProfilePinPresenter.isTrue((Boolean) obj);
    }
}
