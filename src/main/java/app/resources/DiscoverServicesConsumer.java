/*
 * Success handler for loginWithPin. It casts the value to DiscoverServicesResponse and hands it to
 * the view's showServices; a value of any other type throws ClassCastException.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;

import io.reactivex.functions.Consumer;

final class DiscoverServicesConsumer implements Consumer {

    private final PinEntryPresenter presenter;

    public DiscoverServicesConsumer(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.mPresenter.showServices((DiscoverServicesResponse) obj);
    }
}
