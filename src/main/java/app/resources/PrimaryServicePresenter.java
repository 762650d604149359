package app.resources;

import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

/**
 * The presenter of a primary service card: the base loads the service's consumption and follows
 * its state; the card shows each of its units.
 */
public class PrimaryServicePresenter extends BaseServiceListItemPresenter<ServiceListItemContract.ServiceListItemView,
        ServiceListItemContract.ServiceListItemRouter, Object> {

    public PrimaryServicePresenter(ServiceListItemContract.ServiceListItemView view, LanguageService languageService,
                                   NameFormatter nameFormatter, ServiceMetaRepository serviceMetaRepository,
                                   ServiceStateCache stateCache) {
        super(view, new ServiceListItemRouterImpl(view.getViewContext()), languageService, nameFormatter, null, serviceMetaRepository, stateCache);
    }

    /**
     * Binds the card's service and follows the changes of its consumption.
     */
    public void attach(ServiceItem serviceItem) {
        unsubscribe();
        bind(serviceItem);
        disposable = serviceMetaRepository.changes().filter(meta -> meta == serviceMeta)
                .subscribe(meta -> processChange(false, meta));
    }

    @Override
    public DashboardConsumptionPriority getPriority() {
        return DashboardConsumptionPriority.PRIMARY;
    }

    @Override
    public void onServiceDone(ServiceItem serviceItem) {
        mView.showServiceItem(serviceItem);
    }

    @Override
    public void onServiceDone(boolean animate, ServiceItem serviceItem) {
        mView.showServiceItem(serviceItem);
    }

    @Override
    public void onPendingChange(Boolean animate, ServiceItem serviceItem) {
        mView.bindServiceItem(serviceItem);
    }

    @Override
    public void onEvent(Event<Object> event) {
        Logger3.log("PrimaryServicePresenter :: onEvent " + event);
    }
}
