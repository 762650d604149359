/*
 * RxJava predicate, shared as one instance, that passes a MagentaOfferService only when its status
 * equals ALTERNATE; startUpgrade uses it to pick the service-name source.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.functions.Predicate;

final class AlternateServiceFilter implements Predicate
{
    public static final AlternateServiceFilter INSTANCE = new AlternateServiceFilter();
    
    @Override
    public boolean test(final Object value) {
        return ((MagentaOfferService)value).getStatus().equals(IMagentaUpgrade.ServiceEligibility.ALTERNATE);
    }
}
