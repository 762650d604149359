/*
 * Subscriber for BasePinPresenter's check result. Progress is always hidden first; then true calls
 * navigateNext and false calls showTitle on the PIN presenter.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class PinResultConsumer implements Consumer<Boolean> {
    private final BasePinPresenter presenter;

    public PinResultConsumer(BasePinPresenter basePinPresenter) {
        this.presenter = basePinPresenter;
    }

    @Override
    public final void accept(Boolean bool) {
        presenter.mPresenter.hideProgress();
        if (bool) {
            this.presenter.mPresenter.navigateNext();
        } else {
            this.presenter.mPresenter.showTitle();
        }
    }
}
