/*
 * Publishes a PaymentProvider as success data through the emitter's publishStream, under a key
 * joined from three strings given at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;

import io.reactivex.functions.Consumer;

final class ProviderTripleKeyEmitter implements Consumer {

    private final PaymentPresenter presenter;
    private final String firstPart;
    private final String secondPart;
    private final String thirdPart;

    public ProviderTripleKeyEmitter(final PaymentPresenter presenter, final String firstPart,
                             final String secondPart, final String thirdPart) {
        this.presenter = presenter;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
    }

    @Override
    public void accept(final Object list) {
        // The three parts are joined on every call with no separator, so "pay", "_" and "9" give
        // "pay_9". An argument that is not a PaymentProvider throws ClassCastException.
        this.presenter.emitter.publishStream(StreamData.just(this.firstPart + this.secondPart + this.thirdPart, (PaymentProvider) list));
    }
}
