/*
 * Reports an error through the emitter's publishPreferred under the fixed key
 * "paymentMethodPreferred". It is used as an RxJava error callback.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class PreferredErrorRelay implements Consumer {

    private final PaymentPresenter presenter;

    public PreferredErrorRelay(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object throwable) {
        // Any argument that is not a Throwable makes the cast throw ClassCastException.
        this.presenter.emitter.publishPreferred(StreamData.error("paymentMethodPreferred", (Throwable) throwable));
    }
}
