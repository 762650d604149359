/*
 * Rx consumer that casts each item to StreamData and passes it with the captured presenter to
 * PhoneNumberPresenter.access$8100; a non-StreamData item fails the cast.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class StreamDataHandler implements Consumer {
    private final PhoneNumberPresenter presenter;

    public StreamDataHandler(PhoneNumberPresenter phoneNumberPresenter) {
        this.presenter = phoneNumberPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PhoneNumberPresenter.access$8100(this.presenter, (StreamData) obj);
    }
}
