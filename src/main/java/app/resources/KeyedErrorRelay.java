/*
 * Reports a stream error to the presenter's emitter through publishStream, tagged with a single
 * key fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class KeyedErrorRelay implements Consumer {

    private final PaymentPresenter presenter;
    private final String key;

    public KeyedErrorRelay(final PaymentPresenter presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void accept(final Object throwable) {
        // Any argument that is not a Throwable makes the cast throw ClassCastException inside the
        // callback.
        this.presenter.emitter.publishStream(StreamData.error(this.key, (Throwable) throwable));
    }
}
