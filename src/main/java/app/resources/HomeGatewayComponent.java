package app.resources;

import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

/** LOCAL TRIMMED COPY: never commit. */
public interface HomeGatewayComponent {
    IHomeGatewayBuilder getBuilder();

    void inject(ConnectedDeviceListItemView injector);

    void inject(HostDetailsHeaderView injector);

    void inject(HostDetailsActivity activity);

    void inject(ConnectedDevceHeaderListItemView connectedDevceHeaderListItemView);

    void inject(SelfCareHgwHostsActivity activity);

    void inject(RemoveDeviceUseCase useCase);

    // --- HGW deep links
    MenuIntentFactory getDataComponent();
}
