/*
 * Success handler for the resetPin request. It copies the returned nonce onto the presenter's
 * shared pin, saves that pin in pinStore and then tells the view the PIN was created. The nonce is
 * set first so the saved pin carries it.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;

import io.reactivex.functions.Consumer;

final class CreatePinConsumer implements Consumer {

    private final PinEntryPresenter presenter;

    public CreatePinConsumer(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CreatePinResponse createPinResponse = (CreatePinResponse) obj;
        presenter.pin.setNonce(createPinResponse.getNonce());
        presenter.pinStore.setPin(presenter.pin);
        presenter.mPresenter.showPinCreated();
    }
}
