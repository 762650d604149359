package app.resources;

import com.meldalio.oneapp.serviceinterface.data.ServiceState;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.io.Serializable;

/**
 * A service as the dashboard lists it. The list-item presenters read and update the public
 * fields directly.
 */
public class ServiceItem implements Serializable {

    public IManageableAsset asset;

    /**
     * Load state of the item itself; while LOADING, only a placeholder is shown.
     */
    public ServiceState loadingState;

    /**
     * Load state of the item's content.
     */
    public ServiceState state;

    /**
     * Null means DASHBOARD_PRIMARY.
     */
    public ServicePlacement placement;

    /**
     * The loaded content; null until it has been loaded. Not kept when the item is serialized.
     */
    public transient Object cache;

    public Pending pending = new Pending();

    /** The category analytics names the service by: where it is placed. */
    public ServicePlacement mapToAnalyticsCategory() {
        return placement == null ? ServicePlacement.DASHBOARD_PRIMARY : placement;
    }

    /**
     * A change waiting to be shown: value is handed over while phase is 1, and both are cleared
     * once it has been shown.
     */
    public static class Pending implements Serializable {
        public transient Object value;
        public int phase;
    }
}
