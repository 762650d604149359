package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.ConsentOnboardingView;

import dagger.MembersInjector;

/**
 * Static setters for injection. They write straight into the view's fields with no checks.
 */
public final class ConsentOnboardingViewInjector implements MembersInjector<ConsentOnboardingView> {

    public static void injectBuilder(ConsentOnboardingView instance, HgwComponent partBuilder) {
        instance.mBuilder = partBuilder;
    }

    public static void injectLanguageService(ConsentOnboardingView instance, LanguageService service) {
        instance.mLanguageService = service;
    }
}
