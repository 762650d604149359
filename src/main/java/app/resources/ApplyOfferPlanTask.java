/*
 * Runnable that captures a fragment, an offer and a plan so that the static
 * BaseActivateAddonFragment.applyOfferPlan can be queued and run later with those values.
 */
package app.resources;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;

public final class ApplyOfferPlanTask implements Runnable {
    private final BaseActivateAddonFragment fragment;
    private final Offer offer;
    private final Plan plan;

    public ApplyOfferPlanTask(BaseActivateAddonFragment baseActivateAddonFragment, Offer offer, Plan plan) {
        this.fragment = baseActivateAddonFragment;
        this.offer = offer;
        this.plan = plan;
    }

    @Override
    public final void run() {
        // The fragment is passed explicitly to the static method. Because the task holds only
        // these three fields, running it again repeats the call with the same arguments.
        BaseActivateAddonFragment.applyOfferPlan(this.fragment, this.offer, this.plan);
    }
}
