/*
 * Runs as the doOnError hook in AccountPinPresenter.submitPin, so a failed account PIN creation
 * hides progress before the error continues down the chain.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class AccountPinErrorConsumer implements Consumer<Throwable> {
    private final AccountPinPresenter presenter;

    public AccountPinErrorConsumer(AccountPinPresenter accountPinPresenter) {
        this.presenter = accountPinPresenter;
    }

    @Override
    public final void accept(Throwable obj) {
        this.presenter.mPresenter.hideProgress();
    }
}
