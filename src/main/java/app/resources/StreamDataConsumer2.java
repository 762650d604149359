/*
 * Rx consumer that casts each item to StreamData and calls the presenter's onStreamData directly,
 * unlike StreamDataHandler, which goes through PhoneNumberPresenter.access$8100.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class StreamDataConsumer2 implements Consumer {
    private final PhoneNumberPresenter presenter;

    public StreamDataConsumer2(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.onStreamData((StreamData) obj);
    }
}
