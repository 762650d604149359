/*
 * Sets three fields of a LanguageSupportView for Dagger: the app environment, the CMS settings and
 * the language service. Providers are stored at creation. Each injectMembers call takes one value
 * from each provider, in that order, and passes it to a static setter that writes the field
 * directly.
 */
package app.resources;

import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;
import com.meldalio.oneapp.launcher.components.LanguageSupportView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LanguageSupportViewInjector implements MembersInjector<LanguageSupportView> {
    private final Provider<AppEnvironment> environmentProvider;

    private final Provider<ICmsSettingsProvider> cmsSettingsProvider;

    private final Provider<LanguageService> languageServiceProvider;

    private LanguageSupportViewInjector(Provider<AppEnvironment> environmentProvider, Provider<ICmsSettingsProvider> cmsSettingsProvider, Provider<LanguageService> languageServiceProvider) {
        this.environmentProvider = environmentProvider;
        this.cmsSettingsProvider = cmsSettingsProvider;
        this.languageServiceProvider = languageServiceProvider;
    }

    public static MembersInjector<LanguageSupportView> create(Provider<AppEnvironment> environmentProvider, Provider<ICmsSettingsProvider> cmsSettingsProvider, Provider<LanguageService> languageServiceProvider) {
        return new LanguageSupportViewInjector(environmentProvider, cmsSettingsProvider, languageServiceProvider);
    }

    /**
     * Provider.get runs at every injection, so views injected by one injector get whatever each
     * provider returns per call, whether fresh or shared.
     */
    @Override
    public void injectMembers(LanguageSupportView instance) {
        injectEnvironment(instance, environmentProvider.get());
        injectCmsSettings(instance, cmsSettingsProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
    }

    /**
     * Writes the field directly, so the field must be public, because the view lives in another
     * package. Each setter can also be called alone with a ready value.
     */
    public static void injectEnvironment(LanguageSupportView instance, AppEnvironment environment) {
        instance.mEnvironment = environment;
    }

    public static void injectCmsSettings(LanguageSupportView instance, ICmsSettingsProvider cmsSettings) {
        instance.mCmsSettings = cmsSettings;
    }

    public static void injectLanguageService(LanguageSupportView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
