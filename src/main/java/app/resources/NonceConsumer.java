/*
 * Success callback for PIN creation. It copies the nonce from the CreatePinResponse into the
 * presenter's pin, saves that same pin through pinStore, then tells the view the PIN was created.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;

import io.reactivex.functions.Consumer;

final class NonceConsumer implements Consumer {
    private final OtpPresenter presenter;

    public NonceConsumer(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object response) {
        CreatePinResponse createPinResponse = (CreatePinResponse) response;
        presenter.pin.setNonce(createPinResponse.getNonce());
        presenter.pinStore.setPin(presenter.pin);
        ((OtpContract.OtpView) presenter.mPresenter).showPinCreated();
    }
}
