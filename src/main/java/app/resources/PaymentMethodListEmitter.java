/*
 * Publishes a received list through the emitter's publishPaymentMethods under the fixed key
 * "paymentMethod". PreferredMethodListEmitter shares this channel but uses a different key.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PaymentMethodListEmitter implements Consumer {

    private final PaymentPresenter presenter;

    public PaymentMethodListEmitter(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object items) {
        // The raw List cast accepts any list; an argument that is not a List throws
        // ClassCastException.
        this.presenter.emitter.publishPaymentMethods(StreamData.just("paymentMethod", (List) items));
    }
}
