/*
 * The doOnError hook for BasePinPresenter.submitPin: when the repository submit fails it hides
 * progress, and the error then continues downstream unchanged.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class BasePinErrorConsumer implements Consumer<Throwable> {
    private final BasePinPresenter presenter;

    public BasePinErrorConsumer(BasePinPresenter basePinPresenter) {
        this.presenter = basePinPresenter;
    }

    @Override
    public final void accept(Throwable obj) {
        this.presenter.mPresenter.hideProgress();
    }
}
