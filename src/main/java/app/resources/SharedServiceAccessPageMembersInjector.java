/*
 * Dagger members injector that fills a SharedServiceAccessPage's language service and builder
 * fields from two providers. create wraps the providers in a new injector, and injectMembers takes
 * one value from each provider per call and hands it to a static setter. Generated code can call
 * the setters on their own.
 */
package app.resources;

import com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharedServiceAccessPageMembersInjector implements MembersInjector<SharedServiceAccessPage> {
    private final Provider<LanguageService> languageServiceProvider;

    private final Provider<BenefitsServiceBuilder> builderProvider;

    private SharedServiceAccessPageMembersInjector(Provider<LanguageService> languageServiceProvider, Provider<BenefitsServiceBuilder> builderProvider) {
        this.languageServiceProvider = languageServiceProvider;
        this.builderProvider = builderProvider;
    }

    public static MembersInjector<SharedServiceAccessPage> create(Provider<LanguageService> languageServiceProvider, Provider<BenefitsServiceBuilder> builderProvider) {
        return new SharedServiceAccessPageMembersInjector(languageServiceProvider, builderProvider);
    }

    @Override
    public void injectMembers(SharedServiceAccessPage instance) {
        // The providers are asked again on every injection, so whether pages share an instance
        // depends on each provider's scope.
        injectLanguageService(instance, languageServiceProvider.get());
        injectBuilder(instance, builderProvider.get());
    }

    /**
     * The field is written directly, so mLanguageService must stay accessible from this package;
     * the same holds for mBuilder below.
     */
    public static void injectLanguageService(SharedServiceAccessPage instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectBuilder(SharedServiceAccessPage instance, BenefitsServiceBuilder builder) {
        instance.mBuilder = builder;
    }
}
