package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Save error handler in BaseConsentPresenter. It shows the throwable on the current view.
 */
final class LoadErrorConsumer implements Consumer<Throwable> {
    private final BaseConsentPresenter presenter;

    LoadErrorConsumer(BaseConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.mPresenter.showError(throwable);
    }
}
