/*
 * Success consumer for the onboarding consent fetch: it passes the fetched list to showConsentList
 * on the OnboardingPresenter it was built with.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ConsentListConsumer implements Consumer<List<Consent>> {
    private final OnboardingPresenter view;

    public ConsentListConsumer(OnboardingPresenter view) {
        this.view = view;
    }

    @Override
    public void accept(List<Consent> consentList) {
        view.showConsentList(consentList);
    }
}
