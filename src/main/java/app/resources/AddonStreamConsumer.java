/*
 * Forwards each item emitted by an RxJava stream to the stream presenter's static data handler,
 * cast to StreamData.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class AddonStreamConsumer implements Consumer {
    private final StreamPresenter presenter;

    public AddonStreamConsumer(StreamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        StreamPresenter.onStreamData(presenter, (StreamData) value);
    }
}
