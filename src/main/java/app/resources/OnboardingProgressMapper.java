/*
 * Pass-through step in the onboarding save: it calls notifyConsentsChanged on the view and returns
 * the saved list unchanged.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.BaseConsent;

import java.util.List;

import io.reactivex.functions.Function;

final class OnboardingProgressMapper implements Function<List<BaseConsent>, List<BaseConsent>> {
    private final OnboardingConsentPresenter presenter;

    OnboardingProgressMapper(OnboardingConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<BaseConsent> apply(List<BaseConsent> onBConsent) {
        // Runs only on success, after subscribeOn but before observeOn.
        presenter.mPresenter.notifyConsentsChanged();
        return onBConsent;
    }
}
