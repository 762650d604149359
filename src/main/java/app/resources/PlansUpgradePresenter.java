/*
 * Contract for the plans upgrade presenter. withHostView attaches the host view and returns a
 * PlansUpgradePresenter so calls can be chained, chosen plans are published on getPlansObservable,
 * and getPlanPairs bundles two offer plans with a string.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;
import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

import io.reactivex.subjects.PublishSubject;

public interface PlansUpgradePresenter {

    PlansUpgradePresenter withHostView(IPlansUpgradeHostView entryView);


    void clear();


    void reset();


    /**
    * Returns whether a plan is selected.
    */
    boolean isPlanSelected();


    PublishSubject<OfferPlan> getPlansObservable();


    DetailedProduct getProduct();


    String getTariffId();


    TariffChangeTuple<OfferPlan, OfferPlan, String> getPlanPairs();


    /**
     * Empty marker type with no methods, returned by the tariff upgrade view's getPlansListener.
     */
    interface Listener {
    }
}
