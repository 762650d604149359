/*
 * Success handler of createPin. It receives either a LoginResult passed through by
 * DiscoverResultMapper or the item that mapper loaded from assetSource.
 */
package app.resources;

import app.resources.AssetSource.AssetLists;

import com.meldalio.oneapp.core.data.entity.Pin;

import io.reactivex.functions.Consumer;

final class PinResultConsumer2 implements Consumer {

    private final PinEntryPresenter presenter;

    public PinResultConsumer2(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        if ((obj instanceof LoginResult) && obj == LoginResult.ACCESS_RESTRICTED) {
            presenter.mPresenter.showAccessRestrictedError();
        } else if ((obj instanceof LoginResult) && obj == LoginResult.ACCESS_PROFILEPIN) {
            presenter.mPresenter.showProfilePin();
        } else if (obj instanceof AssetLists) {
            // Only a PHONE_NUMBER pin stores its service id as the phone number; other service
            // types go straight to hiding loading and showing the result. Values matching no
            // branch are ignored.
            if (presenter.pin.getServiceType().equals(Pin.ServiceType.PHONE_NUMBER)) {
                presenter.pinStore.setPhoneNumber(presenter.pin.getServiceId());
            }
            presenter.mPresenter.hideLoading();
            presenter.mPresenter.showAuthResult((AssetLists) obj);
        }
    }
}
