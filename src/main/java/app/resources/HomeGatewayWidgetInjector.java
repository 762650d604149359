package app.resources;

import com.meldalio.oneapp.homegateway.components.manageservice.service.InternetStatusService;

/**
 * The part of the home-gateway graph that the home-screen widget and the internet-status service
 * draw from. Each overload has the signature of the same overload in {@link HomeGatewayComponent},
 * so the one component implements both with the same methods.
 */
public interface HomeGatewayWidgetInjector {

    void inject(HomeGatewayWidgetProvider injector);

    void inject(WidgetDeviceListView injector);

    void inject(WidgetUpdateService injector);

    void inject(InternetStatusNotifier injector);

    void inject(InternetStatusService service);
}
