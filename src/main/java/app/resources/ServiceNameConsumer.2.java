package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Ignores the emitted value and passes the captured service name to handleServiceName.
 */
final class ServiceNameConsumer implements Consumer {
    private final DashboardWidgetPresenterImpl presenter;
    private final String serviceName;

    public ServiceNameConsumer(DashboardWidgetPresenterImpl presenter, String str) {
        this.presenter = presenter;
        this.serviceName = str;
    }

    @Override
    public final void accept(Object obj) {
        DashboardWidgetPresenterImpl.handleServiceName(this.presenter, this.serviceName);
    }
}
