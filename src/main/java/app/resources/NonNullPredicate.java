package app.resources;

import io.reactivex.functions.Predicate;

final class NonNullPredicate implements Predicate {
    public static final NonNullPredicate INSTANCE = new NonNullPredicate();

    public NonNullPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // Passes only true validity values. A null Boolean throws when isTrue unboxes it.
        return ProfilePinPresenter.isTrue((Boolean) obj);
    }
}
