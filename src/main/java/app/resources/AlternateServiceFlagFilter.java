/*
 * RxJava predicate, shared as one instance, that passes a MagentaOfferService only when its status
 * equals ALTERNATE; onCreate uses it to choose the preselected service.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.functions.Predicate;

final class AlternateServiceFlagFilter implements Predicate
{
    public static final AlternateServiceFlagFilter INSTANCE = new AlternateServiceFlagFilter();
    
    @Override
    public boolean test(final Object value) {
        return ((MagentaOfferService)value).getStatus().equals(IMagentaUpgrade.ServiceEligibility.ALTERNATE);
    }
}
