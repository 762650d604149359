/*
 * Holds a large set of injected dependencies and offers helpers that build an intent, wire a URL
 * screen and create app-block dialogs. Dagger fills the object through its @Inject constructor.
 * Most dependencies arrive wrapped in Dagger's Lazy, so each one is built only when a caller first
 * invokes get() on it; the rest are built before the constructor runs. The one instance method
 * turns a Context into an Intent for LauncherActivity. The static helpers need no instance and
 * never read the fields, and no method depends on another having run first.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.commons.mqtt.usage.monitoring.IApiMonitoring;
import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.core.data.cms.ICentralLoggingSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.data.IHelpAndSupportDataManager;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateFragmentDialog;
import com.meldalio.oneapp.launcher.components.appblock.globalmaintenance.GlobalMaintenanceFragmentDialog;
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity;
import com.meldalio.oneapp.launcherinterface.cms.ILauncherSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuItemMapper;
import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

import dagger.Lazy;

import javax.inject.Inject;



/**
 * Implements IntentFactory through createLauncherIntent. Every field is public and non-final, so
 * any code holding this object can read or replace a dependency after injection.
 */
public class InFlightActivityInjector implements IntentFactory {

    /**
     * Lazy holders: a dependency is created on the first get() call, and that same instance is
     * returned on every later call, so these fields cost nothing until a value is needed.
     */
    public Lazy<ICmsDataManager> cmsDataManager;
    public Lazy<IHelpAndSupportDataManager> helpAndSupportDataManager;
    public Lazy<LanguageService> languageService;
    public Lazy<AuthSession> authSession;
    public Lazy<ServiceLocator> serviceLocator;
    /**
     * Unlike its neighbours, this provider is not wrapped in Lazy, so it already exists when the
     * injector is built.
     */
    public ILauncherSettingsProvider launcherSettingsProvider;
    public Lazy<SettingNavigator> settingNavigator;
    public Lazy<SettingCallback> settingCallback;
    public Lazy<CacheManager> cacheManager;
    /**
     * Options object passed in directly rather than through Lazy.
     */
    public LanguageService.Options languageServiceOptions;
    public Lazy<AssetSource> assetSource;
    public Lazy<ConsentPreferences> consentPreferences;
    public Lazy<IGlobalSettingsProvider> globalSettingsProvider;
    public Lazy<AnalyticsTracker2> analyticsTracker2;
    public Lazy<IMenuDataManager> menuDataManager;
    public Lazy<BenefitsServiceBuilder> benefitsServiceBuilder;
    public Lazy<LauncherStateHolder> launcherStateHolder;
    public Lazy<AppEnvironment> appEnvironment;
    public Lazy<AppInfoProvider> appInfoProvider;
    public Lazy<MenuIntentFactory> menuIntentFactory;
    public Lazy<SessionVariables> sessionVariables;
    public Lazy<IServicePreferences> servicePreferences;
    public Lazy<IApiMonitoring> apiMonitoring;
    public Lazy<ICentralLoggingSettingsProvider> centralLoggingSettingsProvider;
    public Lazy<Prefs> prefs;
    public Lazy<IHelpAndSupportSettingsProvider> helpAndSupportSettingsProvider;
    public Lazy<DeviceDataManager> deviceDataManager;
    public Lazy<IHomeGatewayCmsSettingsProvider> homeGatewayCmsSettingsProvider;
    public Lazy<IAuthSettingsProvider> authSettingsProvider;
    public Lazy<ContextualHelpProvider> contextualHelpProvider;
    /** The contextual help content, loaded at the start; set by the component. */
    public Lazy<HelpCategoryService> helpCategoryService;

    /**
     * Everything from here down is injected eagerly: these objects are fully built before the
     * constructor receives them.
     */
    public SessionHandler sessionHandler;
    public ISettingCmsSettingsProvider settingCmsSettingsProvider;
    public ICmsSettingsProvider cmsSettingsProvider;
    public IConsentSettingsProvider consentSettingsProvider;
    public SessionObserver sessionObserver;
    public IMenuSettingsProvider menuSettingsProvider;
    public IMenuItemMapper menuItemMapper;
    public MqttConnectionFactory mqttConnectionFactory;


    @Inject
    public InFlightActivityInjector(Lazy<ICmsDataManager> cmsDataManager,
                                Lazy<IHelpAndSupportDataManager> helpAndSupportDataManager,
                                Lazy<LanguageService> languageService,
                                Lazy<AuthSession> authSession,
                                Lazy<ServiceLocator> serviceLocator,
                                Lazy<MenuIntentFactory> menuIntentFactory,
                                ILauncherSettingsProvider launcherSettingsProvider,
                                Lazy<SettingNavigator> settingNavigator,
                                Lazy<SettingCallback> settingCallback,
                                Lazy<AssetSource> assetSource,
                                Lazy<ConsentPreferences> consentPreferences,
                                Lazy<CacheManager> cacheManager,
                                Lazy<IGlobalSettingsProvider> globalSettingsProvider,
                                Lazy<AnalyticsTracker2> analyticsTracker2,
                                Lazy<IMenuDataManager> menuDataManager,
                                Lazy<BenefitsServiceBuilder> benefitsServiceBuilder,
                                Lazy<LauncherStateHolder> launcherStateHolder,
                                Lazy<AppEnvironment> appEnvironment,
                                Lazy<AppInfoProvider> appInfoProvider,
                                Lazy<SessionVariables> sessionVariables,
                                Lazy<Prefs> prefs,
                                Lazy<IServicePreferences> servicePreferences,
                                Lazy<IApiMonitoring> apiMonitoring,
                                Lazy<ICentralLoggingSettingsProvider> centralLoggingSettingsProvider,
                                ICmsSettingsProvider cmsSettingsProvider,
                                LanguageService.Options languageServiceOptions,
                                SessionHandler sessionHandler,
                                SessionObserver sessionObserver,
                                IMenuSettingsProvider menuSettingsProvider,
                                IMenuItemMapper menuItemMapper,
                                Lazy<DeviceDataManager> deviceDataManager,
                                Lazy<IHomeGatewayCmsSettingsProvider> homeGatewayCmsSettingsProvider,
                                MqttConnectionFactory mqttConnectionFactory,
                                Lazy<ContextualHelpProvider> contextualHelpProvider,
                                ISettingCmsSettingsProvider settingCmsSettingsProvider,
                                IConsentSettingsProvider consentSettingsProvider,
                                Lazy<IHelpAndSupportSettingsProvider> helpAndSupportSettingsProvider,
                                Lazy<IAuthSettingsProvider> authSettingsProvider) {
        this.cmsDataManager = cmsDataManager;
        this.helpAndSupportDataManager = helpAndSupportDataManager;
        this.languageService = languageService;
        this.authSession = authSession;
        this.menuIntentFactory = menuIntentFactory;
        this.serviceLocator = serviceLocator;
        this.launcherSettingsProvider = launcherSettingsProvider;
        this.settingNavigator = settingNavigator;
        this.settingCallback = settingCallback;
        this.assetSource = assetSource;
        this.consentPreferences = consentPreferences;
        this.cacheManager = cacheManager;
        this.globalSettingsProvider = globalSettingsProvider;
        this.analyticsTracker2 = analyticsTracker2;
        this.menuDataManager = menuDataManager;
        this.benefitsServiceBuilder = benefitsServiceBuilder;
        this.launcherStateHolder = launcherStateHolder;
        this.appEnvironment = appEnvironment;
        this.appInfoProvider = appInfoProvider;
        this.sessionVariables = sessionVariables;
        this.prefs = prefs;
        this.servicePreferences = servicePreferences;
        this.apiMonitoring = apiMonitoring;
        this.centralLoggingSettingsProvider = centralLoggingSettingsProvider;
        this.cmsSettingsProvider = cmsSettingsProvider;
        this.languageServiceOptions = languageServiceOptions;
        this.sessionHandler = sessionHandler;
        this.sessionObserver = sessionObserver;
        this.menuSettingsProvider = menuSettingsProvider;
        this.menuItemMapper = menuItemMapper;
        this.deviceDataManager = deviceDataManager;
        this.homeGatewayCmsSettingsProvider = homeGatewayCmsSettingsProvider;
        this.mqttConnectionFactory = mqttConnectionFactory;
        this.contextualHelpProvider = contextualHelpProvider;
        this.settingCmsSettingsProvider = settingCmsSettingsProvider;
        this.consentSettingsProvider = consentSettingsProvider;
        this.helpAndSupportSettingsProvider = helpAndSupportSettingsProvider;
        this.authSettingsProvider = authSettingsProvider;
    }

    /**
     * Builds an explicit Intent that names LauncherActivity by class, so the system needs no
     * intent filter to resolve it. The caller supplies the Context and starts the Intent.
     */
    @Override
    public Intent createLauncherIntent(Context context) {
        return new Intent(context, LauncherActivity.class);
    }

    /**
     * Wires a URL screen. It creates a fresh interactor, a router bound to the view's own Context,
     * and a presenter that holds the view, interactor and router. The presenter is handed to the
     * view last, once it is fully built. Each call builds a new set of objects and passes a new
     * presenter to setPresenter.
     */
    public static void attachPresenter(UrlScreenContracts.UrlView urlView) {
        UrlInteractorImpl interactor = new UrlInteractorImpl();
        UrlRouterImpl router = new UrlRouterImpl(urlView.getViewContext());
        UrlPresenterImpl presenter = new UrlPresenterImpl(urlView, interactor, router);
        urlView.setPresenter(presenter);
    }

    /**
     * Returns a maintenance dialog whose description travels in the fragment arguments Bundle, not
     * in a constructor, so Android can restore it when it recreates the fragment. The dialog is
     * created but not shown; showing it is up to the caller.
     */
    public static BaseDialogFragment newGlobalMaintenanceDialog(CharSequence description) {
        GlobalMaintenanceFragmentDialog dialog = new GlobalMaintenanceFragmentDialog();
        Bundle args = new Bundle();
        // The key is a plain string literal, so it must equal the string used when the arguments
        // are read back; any other key leaves the description absent.
        args.putCharSequence("BaseAppBlockFragmentDialog.ARG_DESCRIPTION", description);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Follows the maintenance-dialog pattern with three more arguments: the update link, a boolean
     * telling whether the description is HTML, and googleAnalyticsId, which is stored under the
     * title key. Each value sits under its own string key in one Bundle.
     */
    public static BaseDialogFragment newForceUpdateDialog(CharSequence description, CharSequence updateUrl, String googleAnalyticsId, boolean isHtml) {
        ForceUpdateFragmentDialog dialog = new ForceUpdateFragmentDialog();
        Bundle args = new Bundle();
        args.putCharSequence("BaseAppBlockFragmentDialog.ARG_DESCRIPTION", description);
        args.putString("ForceUpdateFragmentDialog.ARG_TITLE", googleAnalyticsId);
        args.putCharSequence("ForceUpdateFragmentDialog.ARG_LINK", updateUrl);
        args.putBoolean("BaseAppBlockFragmentDialog.ARG_IS_HTML_DESCRIPTION", isHtml);
        // Arguments are attached before the dialog is returned, so they are in place before any
        // fragment transaction uses it.
        dialog.setArguments(args);

        return dialog;
    }
}
