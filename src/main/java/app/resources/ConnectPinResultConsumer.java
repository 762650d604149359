/*
 * Subscriber for the connect-PIN check. Progress is always hidden first; then true moves on
 * through navigateNext and false shows the service-specific error title.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ConnectPinResultConsumer implements Consumer<Boolean> {
    private final ConnectPinPresenter presenter;

    public ConnectPinResultConsumer(ConnectPinPresenter connectPinPresenter) {
        this.presenter = connectPinPresenter;
    }

    @Override
    public final void accept(final Boolean obj) {
        this.presenter.mPresenter.hideProgress();
        if (obj) {
            this.presenter.mPresenter.navigateNext();
        } else {
            this.presenter.mPresenter.showTitle();
        }
    }
}
