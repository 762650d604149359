/*
 * Starts the screens that lead away from the services list. The offer summary gets the request,
 * description, services and eligibility as extras, and the service-connection flow is started for
 * a result.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;
import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.ArrayList;
import java.util.List;

/**
 * Router of the services list: the offer's summary, and the connection of a further service,
 * whose outcome comes back to the list (request code 1).
 */
public final class ServicesListRouter extends BaseRouter {
    /**
     * The activity's onActivityResult receives the connection flow's outcome under this code.
     */
    static final int REQUEST_ADD_SERVICE = 1;

    public ServicesListRouter(Context context) {
        super(context);
    }

    public void openSummary(MagentaUpgradeRequest request, String offerDescription, List<MagentaOfferService> services,
                            IMagentaUpgrade.MagentaOfferEligibility eligibility) {
        // The services are copied into an ArrayList so they can be put in as a Serializable extra;
        // a null list throws here.
        mContext.startActivity(new Intent(mContext, MagentaOfferSummaryActivity.class)
                .putExtra("magentaUpgradeRequest", request)
                .putExtra("magentaOfferDescription", offerDescription)
                .putExtra("magentaOfferServicesEligibilityList", new ArrayList<>(services))
                .putExtra("magentaOfferEligibilityStatus", eligibility));
    }

    /**
     * Casts the context to Activity, since only an activity can start for a result; a router built
     * on any other context throws ClassCastException.
     */
    public void openConnectService() {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, SelectTypeActivity.class)
                .putExtra(AuthBuilder.EXTRA_RETURN_FLOW, true), REQUEST_ADD_SERVICE);
    }
}
