/*
 * FlatMap step in createPin that turns a LoginResult into the next Single. FAILURE becomes a
 * LoginException error, which LoginErrorConsumer2 later turns into hidden loading and a login
 * error. ACCESS_RESTRICTED and ACCESS_PROFILEPIN update the view and pass the same value on. Any
 * other result shows profile loading and is replaced by the first item from
 * assetSource.loadAssets.
 */
package app.resources;

import app.resources.PinEntryContract.PinView;

import javax.security.auth.login.LoginException;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class DiscoverResultMapper implements Function {

    private final PinEntryPresenter presenter;

    public DiscoverResultMapper(PinEntryPresenter pinEntryPresenter) {
        presenter = pinEntryPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        LoginResult result = (LoginResult) obj;
        if (result == LoginResult.FAILURE) {
            return Single.error(new LoginException());
        }
        if (result == LoginResult.ACCESS_RESTRICTED) {
            presenter.mPresenter.showAccessRestricted();
            return Single.just(LoginResult.ACCESS_RESTRICTED);
        } else if (result == LoginResult.ACCESS_PROFILEPIN) {
            presenter.mPresenter.showProfileLoading();
            return Single.just(LoginResult.ACCESS_PROFILEPIN);
        } else {
            presenter.mPresenter.showProfileLoading();
            // firstOrError signals NoSuchElementException if the asset stream completes without an
            // item.
            return presenter.assetSource.loadAssets(((PinView) presenter.mPresenter).observeServiceStream(), true)
                    .firstOrError();
        }
    }
}
