/*
 * Publishes a PaymentProvider as success data through the emitter's publishStream, under a key
 * joined from a prefix and a suffix given at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;

import io.reactivex.functions.Consumer;

final class ProviderDetailsEmitter implements Consumer {

    private final PaymentPresenter presenter;
    private final String prefix;
    private final String suffix;

    public ProviderDetailsEmitter(final PaymentPresenter presenter, final String prefix, final String suffix) {
        this.presenter = presenter;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void accept(final Object list) {
        // The key is joined on every call, so prefix "provider" and suffix "7" give "provider7".
        // An argument that is not a PaymentProvider throws ClassCastException.
        this.presenter.emitter.publishStream(StreamData.just(this.prefix + this.suffix, (PaymentProvider) list));
    }
}
