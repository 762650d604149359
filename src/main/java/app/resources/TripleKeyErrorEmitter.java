/*
 * Reports a stream error through the emitter's publishStream, under a key joined from three
 * strings given at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class TripleKeyErrorEmitter implements Consumer {

    private final PaymentPresenter presenter;
    private final String firstPart;
    private final String secondPart;
    private final String thirdPart;

    public TripleKeyErrorEmitter(final PaymentPresenter presenter, final String firstPart,
                          final String secondPart, final String thirdPart) {
        this.presenter = presenter;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
    }

    @Override
    public void accept(final Object throwable) {
        // The three parts are joined on every call with no separator, so "pay", "_" and "9" give
        // "pay_9". Any argument that is not a Throwable makes the cast throw ClassCastException.
        this.presenter.emitter.publishStream(StreamData.error(this.firstPart + this.secondPart + this.thirdPart, (Throwable) throwable));
    }
}
