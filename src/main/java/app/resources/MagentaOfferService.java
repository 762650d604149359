/*
 * Holds one service's Magenta eligibility and maps its status to the banner text and status icon
 * resources. Only QUALIFIED and ALTERNATE get their own resources; any other status falls to the
 * not-qualified ones. The fields have no setters here, so they are read only through the getters.
 */
package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.telekomme.R;

import java.io.Serializable;
import java.util.List;

/**
 * A service of the profile with its eligibility for a Magenta offer: why it does not qualify, or
 * the alternate plan it takes the offer with.
 */
public class MagentaOfferService implements Serializable {
    private String id;
    private String name;
    private String label;
    private String contactNumber;
    private IMagentaUpgrade.ServiceEligibility status;
    private List<String> statusDescription;
    /**
     * Id and display name of the alternate product offer proposed for this service.
     */
    private String alternateProductOfferProposalSelected;
    private String alternateProductOfferProposalSelectedName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public IMagentaUpgrade.ServiceEligibility getStatus() {
        return status;
    }

    public List<String> getStatusDescription() {
        return statusDescription;
    }

    public String getAlternateProductOfferProposalSelected() {
        return alternateProductOfferProposalSelected;
    }

    public String getAlternateProductOfferProposalSelectedName() {
        return alternateProductOfferProposalSelectedName;
    }

    /**
     * The text of the service's eligibility.
     */
    public int getString() {
        // The status must not be null, since switching on a null enum throws NullPointerException;
        // any status besides the two named cases gets the not-qualified text.
        switch (status) {
            case QUALIFIED:
                return R.string.banner_service_qualified;
            case ALTERNATE:
                return R.string.banner_service_alternate;
            default:
                return R.string.banner_service_not_qualified;
        }
    }

    /**
     * The mark of the service's eligibility.
     */
    public int getDrawable() {
        // Uses the same case mapping as getString, so the text and the mark always agree for one
        // status.
        switch (status) {
            case QUALIFIED:
                return R.drawable.banner_status_qualified;
            case ALTERNATE:
                return R.drawable.banner_status_alternate;
            default:
                return R.drawable.banner_status_not_qualified;
        }
    }

    /**
     * Every service shows the same category icon, whatever its status or data.
     */
    public int getServiceCategoryTypeDrawable() {
        return R.drawable.banner_service;
    }
}
