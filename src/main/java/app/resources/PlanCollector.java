/*
 * Consumer that casts each emitted item to Plan and passes it with the held list to
 * PlanLoader.addPlan, so the list fills as the stream emits.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.Plan;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class PlanCollector implements Consumer {
    private final ArrayList plans;

    public PlanCollector(ArrayList arrayList) {
        this.plans = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        PlanLoader.addPlan(this.plans, (Plan) obj);
    }
}
