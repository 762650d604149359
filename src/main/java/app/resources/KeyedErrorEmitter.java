/*
 * Reports a stream error to the presenter's emitter through publishKeyed, tagged with the one key
 * fixed at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class KeyedErrorEmitter implements Consumer {

    private final PaymentPresenter presenter;
    private final String key;

    public KeyedErrorEmitter(final PaymentPresenter presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void accept(final Object throwable) {
        // Any argument that is not a Throwable makes the cast throw ClassCastException inside the
        // error callback.
        this.presenter.emitter.publishKeyed(StreamData.error(this.key, (Throwable) throwable));
    }
}
