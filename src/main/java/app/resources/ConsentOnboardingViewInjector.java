/*
 * Dagger members injector for ConsentOnboardingView that sets its builder and language service. A
 * caller builds it with create from two providers. Each injectMembers call takes one value from
 * each provider, builder first, and stores them through static setters that can also be used on
 * their own.
 */
package app.resources;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.ConsentOnboardingView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConsentOnboardingViewInjector implements MembersInjector<ConsentOnboardingView> {
    private final Provider<HgwComponent> partBuilderProvider;

    private final Provider<LanguageService> serviceProvider;

    /**
     * Private, so instances come from create. Only providers are stored, so values are looked up
     * when injection happens.
     */
    private ConsentOnboardingViewInjector(Provider<HgwComponent> partBuilderProvider, Provider<LanguageService> serviceProvider) {
        this.partBuilderProvider = partBuilderProvider;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<ConsentOnboardingView> create(Provider<HgwComponent> partBuilderProvider, Provider<LanguageService> serviceProvider) {
        return new ConsentOnboardingViewInjector(partBuilderProvider, serviceProvider);
    }

    @Override
    public void injectMembers(ConsentOnboardingView instance) {
        injectBuilder(instance, partBuilderProvider.get());
        injectLanguageService(instance, serviceProvider.get());
    }

    public static void injectBuilder(ConsentOnboardingView instance, HgwComponent partBuilder) {
        instance.mBuilder = partBuilder;
    }

    public static void injectLanguageService(ConsentOnboardingView instance, LanguageService service) {
        instance.mLanguageService = service;
    }
}
