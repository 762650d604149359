/*
 * Publishes a received list, named cards here, as success data through the emitter's publishList
 * under the key fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.functions.Consumer;

final class KeyedListSuccessEmitter implements Consumer {

    private final PaymentPresenter presenter;
    private final String key;

    public KeyedListSuccessEmitter(final PaymentPresenter presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void accept(final Object cards) {
        // The raw List cast accepts any list; an argument that is not a List throws
        // ClassCastException.
        this.presenter.emitter.publishList(StreamData.just(this.key, (List) cards));
    }
}
