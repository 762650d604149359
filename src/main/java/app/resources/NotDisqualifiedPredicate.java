/*
 * RxJava predicate, shared as one instance, that passes any service whose status is not
 * NOT_QUALIFIED; XOR with true negates the equality test. Used to choose services for the services
 * request.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.functions.Predicate;

final class NotDisqualifiedPredicate implements Predicate
{
    public static final NotDisqualifiedPredicate INSTANCE = new NotDisqualifiedPredicate();
    
    @Override
    public boolean test(final Object value) {
        return ((MagentaOfferService)value).getStatus().equals(IMagentaUpgrade.ServiceEligibility.NOT_QUALIFIED) ^ true;
    }
}
