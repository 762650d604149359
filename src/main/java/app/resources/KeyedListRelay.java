/*
 * Publishes a received list as success data through the emitter's publishKeyedList, under the key
 * fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.functions.Consumer;

final class KeyedListRelay implements Consumer {

    private final PaymentPresenter presenter;
    private final String key;

    public KeyedListRelay(final PaymentPresenter presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void accept(final Object list) {
        // The raw List cast accepts a list of any element type; an argument that is not a List
        // throws ClassCastException.
        this.presenter.emitter.publishKeyedList(StreamData.just(this.key, (List) list));
    }
}
