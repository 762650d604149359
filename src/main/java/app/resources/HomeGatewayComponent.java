package app.resources;

import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.ConnectedDeviceItemView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements.ConnectedDevceHeaderListItemView;
import com.meldalio.oneapp.homegateway.components.manageservice.components.whitelistdevices.WhitelistDeviceFragment;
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

    void inject(WhitelistDeviceUseCase useCase);

    void inject(RemoveWhitelistUseCase useCase);

    void inject(SelfCareHgwHostsPresenter injector);

    void inject(WhitelistDeviceItemView injector);

    void inject(WhitelistDevicePresenter injector);

    void inject(HostDetailsPresenter injector);

    void inject(WhitelistDeviceFragment fragment);

    /**
     * Overload selection depends only on the type ConnectedDeviceItemView, so the parameter name
     * has no effect on callers.
     */
    void inject(ConnectedDeviceItemView selfcareConnectedDeviceItemView);

    void inject(EditHostFragment fragment);

    void inject(EditHostPresenter injector);

    void inject(TimeRuleView timeRuleView);
}
