/*
 * The doOnError hook for ConnectPinPresenter.submitPin: a failed confirm request hides progress,
 * and the error then continues downstream unchanged.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ConnectPinErrorConsumer implements Consumer<Throwable> {
    private final ConnectPinPresenter presenter;

    public ConnectPinErrorConsumer(ConnectPinPresenter connectPinPresenter) {
        this.presenter = connectPinPresenter;
    }

    @Override
    public final void accept(Throwable th) {
        this.presenter.mPresenter.hideProgress();
    }
}
