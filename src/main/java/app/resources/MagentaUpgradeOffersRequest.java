package app.resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The upgrade of services that all qualify for the offer (POST magenta/upgradeOffers): the offer's
 * characteristics, or else the services by name and id.
 */
public class MagentaUpgradeOffersRequest {
    private final String productOfferId;
    private final String userPartyId;
    private Map<String, String> characteristics;
    private final List<Map<String, String>> services = new ArrayList<>();

    public MagentaUpgradeOffersRequest(MagentaUpgradeRequest request) {
        this.productOfferId = request.getProductOfferId();
        this.userPartyId = request.getUserPartyId();
        this.characteristics = request.getCharacteristics();
    }

    public void clearCharacteristics() {
        characteristics = null;
    }

    public void addServices(String name, String id) {
        Map<String, String> service = new HashMap<>();
        service.put("name", name);
        service.put("id", id);
        services.add(service);
    }
}
