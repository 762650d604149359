/*
 * Publishes a received CreditProfile as success data through the emitter's publishKeyedResult,
 * under the key fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class KeyedResultEmitter implements Consumer {

    private final PaymentPresenter presenter;
    private final String key;

    public KeyedResultEmitter(final PaymentPresenter presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void accept(final Object creditProfile) {
        // An argument that is not a CreditProfile makes the cast throw ClassCastException inside
        // the callback.
        this.presenter.emitter.publishKeyedResult(StreamData.just(this.key, (CreditProfile) creditProfile));
    }
}
