package app.resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The upgrade of services some of which take the offer with an alternate plan
 * (POST magenta/upgradeServices): each service with the plan it moves to, and the service whose
 * contact number names the order.
 */
public class MagentaUpgradeServicesRequest {
    private final String productOfferId;
    private final String userPartyId;
    private String serviceName;
    private final List<Map<String, String>> services = new ArrayList<>();

    public MagentaUpgradeServicesRequest(MagentaUpgradeRequest request) {
        this.productOfferId = request.getProductOfferId();
        this.userPartyId = request.getUserPartyId();
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void addServices(String id, String productOfferProposal) {
        Map<String, String> service = new HashMap<>();
        service.put("id", id);
        service.put("productOfferProposal", productOfferProposal);
        services.add(service);
    }
}
