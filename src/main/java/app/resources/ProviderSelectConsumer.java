/*
 * Forwards each provider stream item to handleOrderProviderData. PaymentProviderPresenter uses it
 * for the "orderUpfrontPayment" load, which carries amount and cart context.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class ProviderSelectConsumer implements Consumer {
    private final PaymentProviderPresenter presenter;

    public ProviderSelectConsumer(PaymentProviderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PaymentProviderPresenter.handleOrderProviderData(presenter, (StreamData) value);
    }
}
