package app.resources;

import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;

/**
 * The payload of a changed service row: the service's meta after the change.
 */
public class ServiceItemPayload {
    public final ServiceMeta meta;

    public ServiceItemPayload(ServiceMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return "ServiceItemPayload{" + meta + "}";
    }
}
