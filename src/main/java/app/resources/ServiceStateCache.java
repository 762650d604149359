package app.resources;

import com.meldalio.oneapp.serviceinterface.data.ServiceState;

import java.util.HashMap;
import java.util.Map;

/**
 * The state last shown for each service (by asset id) in the dashboard's list.
 */
public class ServiceStateCache {
    public final Map<String, ServiceState> states = new HashMap<>();

    public void put(String assetId, ServiceState state) {
        states.put(assetId, state);
    }
}
