/*
 * doOnError hook in loginWithPin that shows the discovered-services state; the error then
 * continues to DiscoverErrorConsumer.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PinStepConsumer implements Consumer {

    private final PinEntryPresenter presenter;

    public PinStepConsumer(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.mPresenter.showDiscoveredServices();
    }
}
