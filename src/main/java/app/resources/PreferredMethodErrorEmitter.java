/*
 * Reports an error under the key "paymentMethodPreferred" but through publishPaymentMethods, the
 * same channel PaymentMethodErrorEmitter uses, not through publishPreferred.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class PreferredMethodErrorEmitter implements Consumer {

    private final PaymentPresenter presenter;

    public PreferredMethodErrorEmitter(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object throwable) {
        // Any argument that is not a Throwable makes the cast throw ClassCastException.
        this.presenter.emitter.publishPaymentMethods(StreamData.error("paymentMethodPreferred", (Throwable) throwable));
    }
}
