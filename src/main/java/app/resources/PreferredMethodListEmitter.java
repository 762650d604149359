/*
 * Publishes a list under the key "paymentMethodPreferred" through publishPaymentMethods, the
 * channel PaymentMethodListEmitter uses, rather than through publishPreferred.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PreferredMethodListEmitter implements Consumer {

    private final PaymentPresenter presenter;

    public PreferredMethodListEmitter(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object items) {
        // The raw List cast accepts any list; an argument that is not a List throws
        // ClassCastException.
        this.presenter.emitter.publishPaymentMethods(StreamData.just("paymentMethodPreferred", (List) items));
    }
}
