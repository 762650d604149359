/*
 * Forwards each provider stream item to handleUpfrontProviderData. PaymentProviderPresenter uses
 * it for the upfront-plus-recurring load that is keyed by account id.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class ProviderRefreshConsumer implements Consumer {
    private final PaymentProviderPresenter presenter;

    public ProviderRefreshConsumer(PaymentProviderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PaymentProviderPresenter.handleUpfrontProviderData(presenter, (StreamData) value);
    }
}
