package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Copies the emitted service's contact number into the request as its service name.
 */
final class ServiceNameConsumer implements Consumer
{
    private final MagentaUpgradeServicesRequest target;
    
    public ServiceNameConsumer(final MagentaUpgradeServicesRequest target) {
        this.target = target;
    }
    
    @Override
    public void accept(final Object value) {
        this.target.setServiceName(((MagentaOfferService)value).getContactNumber());
    }
}
