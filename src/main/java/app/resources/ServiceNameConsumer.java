package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Copies the emitted service's contact number into the request as its service name; or, for the
 * service widget, ignores the emitted value and passes the captured service name to
 * handleServiceName.
 */
final class ServiceNameConsumer implements Consumer
{
    private final MagentaUpgradeServicesRequest target;
    private final DashboardWidgetPresenterImpl presenter;
    private final String serviceName;
    
    public ServiceNameConsumer(final MagentaUpgradeServicesRequest target) {
        this.target = target;
        this.presenter = null;
        this.serviceName = null;
    }

    public ServiceNameConsumer(DashboardWidgetPresenterImpl presenter, String str) {
        this.target = null;
        this.presenter = presenter;
        this.serviceName = str;
    }
    
    @Override
    public void accept(final Object value) {
        if (presenter != null) {
            DashboardWidgetPresenterImpl.handleServiceName(this.presenter, this.serviceName);
            return;
        }
        this.target.setServiceName(((MagentaOfferService)value).getContactNumber());
    }
}
