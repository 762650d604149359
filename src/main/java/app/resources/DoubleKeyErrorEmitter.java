/*
 * Reports a stream error to the presenter's emitter through publishStream, under a key joined from
 * two strings given at construction.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class DoubleKeyErrorEmitter implements Consumer {

    private final PaymentPresenter presenter;
    private final String firstPart;
    private final String secondPart;

    public DoubleKeyErrorEmitter(final PaymentPresenter presenter, final String firstPart, final String secondPart) {
        this.presenter = presenter;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public void accept(final Object throwable) {
        // The key is joined on every call, so "card" and "42" give "card42". An argument that is
        // not a Throwable makes the cast throw ClassCastException.
        this.presenter.emitter.publishStream(StreamData.error(this.firstPart + this.secondPart, (Throwable) throwable));
    }
}
