package app.resources;

import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;
import com.meldalio.oneapp.launcher.components.LanguageSupportView;

import dagger.MembersInjector;

/**
 * Static setters write each dependency straight into the view's field. None checks for null, and
 * each call overwrites the previous value.
 */
public final class LanguageSupportViewInjector implements MembersInjector<LanguageSupportView> {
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
