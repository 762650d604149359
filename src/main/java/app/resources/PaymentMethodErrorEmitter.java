/*
 * Reports an error through the emitter's publishPaymentMethods under the fixed key
 * "paymentMethod". PreferredMethodErrorEmitter shares this channel but uses a different key.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class PaymentMethodErrorEmitter implements Consumer {

    private final PaymentPresenter presenter;

    public PaymentMethodErrorEmitter(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object throwable) {
        // Any argument that is not a Throwable makes the cast throw ClassCastException.
        this.presenter.emitter.publishPaymentMethods(StreamData.error("paymentMethod", (Throwable) throwable));
    }
}
