/*
 * Stateless Predicate that keeps a Plan only when PlanLoader.isEligible accepts it. The shared
 * INSTANCE holds no fields, so it can be reused anywhere.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.Plan;

import io.reactivex.functions.Predicate;

final class PlanFilter implements Predicate {
    public static final PlanFilter INSTANCE = new PlanFilter();

    public PlanFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return PlanLoader.isEligible((Plan) obj);
    }
}
