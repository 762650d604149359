/*
 * Publishes a received list through the emitter's publishPreferred under the fixed key
 * "paymentMethodPreferred". It is used as an RxJava success callback.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PreferredListRelay implements Consumer {

    private final PaymentPresenter presenter;

    public PreferredListRelay(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object items) {
        // The raw List cast accepts any list; an argument that is not a List throws
        // ClassCastException.
        this.presenter.emitter.publishPreferred(StreamData.just("paymentMethodPreferred", (List) items));
    }
}
