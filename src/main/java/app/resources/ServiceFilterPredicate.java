/*
 * Stateless RxJava predicate that casts each value to kotlin.Pair and returns whatever
 * ManageServiceDetailsController.access$5300 decides for it.
 */
package app.resources;

import kotlin.Pair;

import io.reactivex.functions.Predicate;

final class ServiceFilterPredicate implements Predicate {
    public static final ServiceFilterPredicate INSTANCE = new ServiceFilterPredicate();

    public ServiceFilterPredicate() {
        super();
    }

    @Override
    public final boolean test(Object value) {
        // A value that is not a kotlin.Pair throws ClassCastException.
        return ManageServiceDetailsController.access$5300(((Pair) value));
    }
}
