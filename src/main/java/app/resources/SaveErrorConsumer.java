/*
 * Error consumer for the onboarding save. It shows the failure through showError on the view the
 * presenter holds when the error arrives.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class SaveErrorConsumer implements Consumer<Throwable> {
    private final OnboardingConsentPresenter presenter;

    public SaveErrorConsumer(OnboardingConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.mPresenter.showError(throwable);
    }
}
