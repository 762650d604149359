/*
 * Adds each emitted service to an offers request, passing its name and then its id; startUpgrade's
 * QUALIFIED branch feeds it every service.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ServiceAddConsumer implements Consumer
{
    private final MagentaUpgradeOffersRequest upgradeRequest;
    
    public ServiceAddConsumer(final MagentaUpgradeOffersRequest upgradeRequest) {
        this.upgradeRequest = upgradeRequest;
    }
    
    @Override
    public void accept(final Object value) {
        this.upgradeRequest.addServices(((MagentaOfferService)value).getName(), ((MagentaOfferService)value).getId());
    }
}
