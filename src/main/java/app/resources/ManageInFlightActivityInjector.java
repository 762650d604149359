/*
 * Dagger members injector for the manage screen that sets two fields, the in-flight builder and
 * the language service, each from its own provider. Both providers are resolved on every injection
 * pass, and the static setters let the component assign either field on its own.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManageInFlightActivityInjector implements MembersInjector<ManageInFlightActivity> {
    private final Provider<InFlightFactory> inFlightBuilderProvider;

    private final Provider<LanguageService> languageServiceProvider;

    /**
     * Private, so instances come only through create.
     */
    private ManageInFlightActivityInjector(Provider<InFlightFactory> inFlightBuilderProvider, Provider<LanguageService> languageServiceProvider) {
        this.inFlightBuilderProvider = inFlightBuilderProvider;
        this.languageServiceProvider = languageServiceProvider;
    }

    public static MembersInjector<ManageInFlightActivity> create(Provider<InFlightFactory> inFlightBuilderProvider, Provider<LanguageService> languageServiceProvider) {
        return new ManageInFlightActivityInjector(inFlightBuilderProvider, languageServiceProvider);
    }

    @Override
    public void injectMembers(ManageInFlightActivity instance) {
        // The fields are set one after the other; if the first provider throws, the language
        // service field is left unset.
        injectInFlightBuilder(instance, inFlightBuilderProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
    }

    public static void injectInFlightBuilder(final ManageInFlightActivity instance,
                                             final InFlightFactory inFlightBuilder) {
        // Direct write, so the activity's builder field must be public to be reached from this
        // package.
        instance.mInFlightBuilder = inFlightBuilder;
    }

    public static void injectLanguageService(final ManageInFlightActivity instance,
                                             final LanguageService languageService) {
        // The same visibility rule applies to the language service field.
        instance.mLanguageService = languageService;
    }
}
