/*
 * Sets the dependencies of a CoreApplication instance for Dagger. One Provider per dependency is
 * held, and injectMembers asks each provider for a value and hands it to a static inject method,
 * which writes it straight into the matching field of the instance. The static methods can also be
 * called alone to set a single field. An ActivityStack is written to mForegroundDetector and a
 * ContextualHelpProvider to mGlobalPrefs.
 */
package app.resources;

import com.meldalio.oneapp.core.CoreApplication;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CoreApplicationInjector implements MembersInjector<CoreApplication> {
    private final Provider<AppEnvironment> appEnvironmentProvider;

    private final Provider<IGlobalSettingsProvider> iGlobalSettingsProviderProvider;

    private final Provider<ActivityStack> activityStackProvider;

    private final Provider<SessionVariables> sessionVariablesProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<ContextualHelpProvider> contextualHelpProviderProvider;

    private final Provider<CoreDataManager> coreDataManagerProvider;

    private final Provider<FabricUtil> fabricUtilProvider;

    /**
     * Private, so instances come only from create; the providers are only stored here, and none is
     * called until injectMembers runs.
     */
    private CoreApplicationInjector(Provider<AppEnvironment> appEnvironmentProvider, Provider<IGlobalSettingsProvider> iGlobalSettingsProviderProvider, Provider<ActivityStack> activityStackProvider, Provider<SessionVariables> sessionVariablesProvider, Provider<Prefs> prefsProvider, Provider<ContextualHelpProvider> contextualHelpProviderProvider, Provider<CoreDataManager> coreDataManagerProvider, Provider<FabricUtil> fabricUtilProvider) {
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.iGlobalSettingsProviderProvider = iGlobalSettingsProviderProvider;
        this.activityStackProvider = activityStackProvider;
        this.sessionVariablesProvider = sessionVariablesProvider;
        this.prefsProvider = prefsProvider;
        this.contextualHelpProviderProvider = contextualHelpProviderProvider;
        this.coreDataManagerProvider = coreDataManagerProvider;
        this.fabricUtilProvider = fabricUtilProvider;
    }

    /**
     * Factory used in place of the private constructor; it takes the providers in the same order
     * and stores them unchanged.
     */
    public static MembersInjector<CoreApplication> create(Provider<AppEnvironment> appEnvironmentProvider, Provider<IGlobalSettingsProvider> iGlobalSettingsProviderProvider, Provider<ActivityStack> activityStackProvider, Provider<SessionVariables> sessionVariablesProvider, Provider<Prefs> prefsProvider, Provider<ContextualHelpProvider> contextualHelpProviderProvider, Provider<CoreDataManager> coreDataManagerProvider, Provider<FabricUtil> fabricUtilProvider) {
        return new CoreApplicationInjector(appEnvironmentProvider, iGlobalSettingsProviderProvider, activityStackProvider, sessionVariablesProvider, prefsProvider, contextualHelpProviderProvider, coreDataManagerProvider, fabricUtilProvider);
    }

    @Override
    public void injectMembers(CoreApplication instance) {
        injectEnvironment(instance, appEnvironmentProvider.get());
        injectGlobalSettingsProvider(instance, iGlobalSettingsProviderProvider.get());
        injectForegroundDetector(instance, activityStackProvider.get());
        injectSessionVariables(instance, sessionVariablesProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectGlobalPrefs(instance, contextualHelpProviderProvider.get());
        injectCoreDataManager(instance, coreDataManagerProvider.get());
        injectFabricUtil(instance, fabricUtilProvider.get());
    }

    /**
     * CoreApplication lives in another package, so the fields these inject methods assign directly
     * must stay public for this code to compile.
     */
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
