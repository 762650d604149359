/*
 * Final error handler for the account PIN chain: any failure that reaches the subscriber hides
 * progress and then asks the PIN presenter to show its error title.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class AccountPinFailureConsumer implements Consumer<Throwable> {
    private final AccountPinPresenter presenter;

    public AccountPinFailureConsumer(AccountPinPresenter accountPinPresenter) {
        this.presenter = accountPinPresenter;
    }

    @Override
    public final void accept(final Throwable obj) {
        this.presenter.mPresenter.hideProgress();
        this.presenter.mPresenter.showTitle();
    }
}
