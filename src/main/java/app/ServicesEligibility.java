package app;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.telekomme.R;

import java.util.List;

import app.resources.MagentaOfferService;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The eligibility of the selected services for a Magenta offer (POST magenta/eligibility): the
 * offer's and each service's.
 */
public class ServicesEligibility {
    private IMagentaUpgrade.MagentaOfferEligibility status;
    private List<MagentaOfferService> services;

    public IMagentaUpgrade.MagentaOfferEligibility getStatus() {
        return status;
    }

    public List<MagentaOfferService> getServices() {
        return services;
    }

    /**
     * The text of the submit button that goes on from this eligibility.
     */
    public int getFooterString() {
        switch (status) {
            case QUALIFIED:
                return R.string.OFFER_ACTION;
            case ALTERNATE:
                return R.string.OFFER_ALTERNATE_ACTION;
            default:
                return R.string.banner_not_eligible_action;
        }
    }

    /**
     * The services that take the offer only with an alternate plan.
     */
    public Single<List<MagentaOfferService>> getServicesRequiredUpgrade() {
        return Observable.fromIterable(services)
                .filter(service -> service.getStatus() == IMagentaUpgrade.ServiceEligibility.ALTERNATE)
                .toList();
    }
}
