/*
 * Dagger members injector that fills three fields of a ServicesListsPage from providers: mBuilder,
 * mPhoneNumberTool and mLanguageService. Instances come only from create. injectMembers reads each
 * provider once per call and assigns the values through the static inject methods, which can also
 * be called on their own.
 */
package app.resources;

import com.meldalio.oneapp.service.components.serviceslists.serviceslistspage.ServicesListsPage;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServicesListsPageInjector implements MembersInjector<ServicesListsPage> {
    private final Provider<RecipientIntents> builderProvider;

    private final Provider<NameFormatter> phoneNumberToolProvider;

    private final Provider<LanguageService> languageServiceProvider;

    /**
     * Private, so create is the only way to get an instance.
     */
    private ServicesListsPageInjector(Provider<RecipientIntents> builderProvider, Provider<NameFormatter> phoneNumberToolProvider, Provider<LanguageService> languageServiceProvider) {
        this.builderProvider = builderProvider;
        this.phoneNumberToolProvider = phoneNumberToolProvider;
        this.languageServiceProvider = languageServiceProvider;
    }

    public static MembersInjector<ServicesListsPage> create(Provider<RecipientIntents> builderProvider, Provider<NameFormatter> phoneNumberToolProvider, Provider<LanguageService> languageServiceProvider) {
        return new ServicesListsPageInjector(builderProvider, phoneNumberToolProvider, languageServiceProvider);
    }

    @Override
    public void injectMembers(ServicesListsPage instance) {
        // Fields are filled in this fixed order with one provider get each; the page must already
        // exist, because no constructor is called here.
        injectBuilder(instance, builderProvider.get());
        injectPhoneNumberTool(instance, phoneNumberToolProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
    }

    /**
     * A plain field assignment with no null check on the value.
     */
    public static void injectBuilder(ServicesListsPage instance, RecipientIntents builder) {
        instance.mBuilder = builder;
    }

    public static void injectPhoneNumberTool(ServicesListsPage instance, NameFormatter phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectLanguageService(ServicesListsPage instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
