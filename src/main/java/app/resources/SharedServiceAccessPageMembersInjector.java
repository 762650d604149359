package app.resources;

import com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage;

import dagger.MembersInjector;

/**
 * Field injection helpers. Each one assigns the given dependency straight to the page's field.
 */
public final class SharedServiceAccessPageMembersInjector implements MembersInjector<SharedServiceAccessPage> {
    public static void injectLanguageService(SharedServiceAccessPage instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectBuilder(SharedServiceAccessPage instance, BenefitsServiceBuilder builder) {
        instance.mBuilder = builder;
    }
}
