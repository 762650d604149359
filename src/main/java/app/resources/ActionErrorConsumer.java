/*
 * Forwards a stream error to showError on the view held in the presenter's mPresenter, read when
 * the error arrives.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ActionErrorConsumer implements Consumer<Throwable> {
    private final OnboardingConsentPresenter presenter;

    public ActionErrorConsumer(OnboardingConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.mPresenter.showError(throwable);
    }
}
