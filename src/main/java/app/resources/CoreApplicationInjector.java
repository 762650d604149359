package app.resources;

import com.meldalio.oneapp.core.CoreApplication;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import dagger.MembersInjector;

/**
 * Static setters that write straight into CoreApplication's fields, so those fields have to stay
 * public. Nothing is checked or copied. A null is stored as is, and a second call replaces the
 * earlier value.
 */
public final class CoreApplicationInjector implements MembersInjector<CoreApplication> {
    public static void injectEnvironment(CoreApplication coreApplication, AppEnvironment appEnvironment) {
        coreApplication.mEnvironment = appEnvironment;
    }

    public static void injectGlobalSettingsProvider(CoreApplication coreApplication, IGlobalSettingsProvider iGlobalSettingsProvider) {
        coreApplication.mGlobalSettingsProvider = iGlobalSettingsProvider;
    }

    public static void injectForegroundDetector(CoreApplication coreApplication, ActivityStack activityStack) {
        coreApplication.mForegroundDetector = activityStack;
    }

    public static void injectSessionVariables(CoreApplication coreApplication, SessionVariables sessionVariables) {
        coreApplication.mSessionVariables = sessionVariables;
    }

    public static void injectPrefs(CoreApplication coreApplication, Prefs prefs) {
        coreApplication.mPrefs = prefs;
    }

    public static void injectGlobalPrefs(CoreApplication coreApplication, ContextualHelpProvider contextualHelpProvider) {
        coreApplication.mGlobalPrefs = contextualHelpProvider;
    }

    public static void injectCoreDataManager(CoreApplication coreApplication, CoreDataManager coreDataManager) {
        coreApplication.mCoreDataManager = coreDataManager;
    }

    public static void injectFabricUtil(CoreApplication coreApplication, FabricUtil fabricUtil) {
        coreApplication.mFabricUtil = fabricUtil;
    }
}
