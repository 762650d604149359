/*
 * Forwards each provider stream item to handleDefaultProviderData. PaymentProviderPresenter uses
 * it for payment kinds that match none of its named cases.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class ProviderLoadConsumer implements Consumer {
    private final PaymentProviderPresenter presenter;

    public ProviderLoadConsumer(PaymentProviderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        PaymentProviderPresenter.handleDefaultProviderData(presenter, (StreamData) value);
    }
}
