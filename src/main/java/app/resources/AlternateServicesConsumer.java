/*
 * Adds each emitted MagentaOfferService to the wrapped services request, passing its id and its
 * selected alternate offer proposal, in the order the stream emits them.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class AlternateServicesConsumer implements Consumer
{
    private final MagentaUpgradeServicesRequest draft;
    
    public AlternateServicesConsumer(final MagentaUpgradeServicesRequest draft) {
        this.draft = draft;
    }
    
    @Override
    public void accept(final Object value) {
        this.draft.addServices(((MagentaOfferService)value).getId(), ((MagentaOfferService)value).getAlternateProductOfferProposalSelected());
    }
}
