/*
 * Success handler for the account PIN chain. It hides progress first, then hands the service
 * discovery response to the PIN presenter's showDiscoveryResult for display and routing.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;

import io.reactivex.functions.Consumer;

final class AccountPinSuccessConsumer implements Consumer<DiscoverServicesResponse> {
    private final AccountPinPresenter presenter;

    public AccountPinSuccessConsumer(AccountPinPresenter accountPinPresenter) {
        this.presenter = accountPinPresenter;
    }

    @Override
    public final void accept(DiscoverServicesResponse obj) {
        this.presenter.mPresenter.hideProgress();
        this.presenter.mPresenter.showDiscoveryResult(obj);
    }
}
