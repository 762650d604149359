package app.resources;

import com.meldalio.oneapp.service.components.serviceslists.serviceslistspage.ServicesListsPage;

import dagger.MembersInjector;

/**
 * Static setters for ServicesListsPage's dependencies. Each one overwrites the field on the given
 * instance and must run before the page uses it.
 */
public final class ServicesListsPageInjector implements MembersInjector<ServicesListsPage> {
    public static void injectBuilder(ServicesListsPage instance, RecipientIntents builder) {
        instance.mBuilder = builder;
    }

    public static void injectPhoneNumberTool(ServicesListsPage instance, ContentFetcher phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectLanguageService(ServicesListsPage instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
