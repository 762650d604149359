/*
 * Filter predicate that hands each Boolean to SettingConsentPresenter.access$5300 and passes the
 * item when that returns true.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class BooleanTruePredicate22 implements Predicate {
    public static final BooleanTruePredicate22 INSTANCE = new BooleanTruePredicate22();

    public BooleanTruePredicate22() {
    }

    @Override
    public final boolean test(Object obj) {
        return SettingConsentPresenter.access$5300((Boolean) obj);
    }
}
