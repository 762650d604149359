package app.resources;

import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;

/**
 * A secondary service row as its presenter hands it to the view.
 */
public class ServiceListItemModel {
    public ServiceItem item;
    public ItemSource source = ItemSource.PROFILE;
    public boolean overlayVisible;
    public ServiceMeta meta;
    public ServiceViewModel viewModel = new ServiceViewModel();
    /**
     * The service's extra data (dashboard/extraData); null when it has none.
     */
    public ExtraData details;
    /**
     * The service's home gateway; null for a service without one.
     */
    public HgwHomeResponse hgwResponse;
}
