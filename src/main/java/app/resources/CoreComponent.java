/*
 * Exposes the core object graph to the rest of the app through two kinds of members. Getter
 * methods hand out shared services. Some return the object directly, and some wrap it in
 * dagger.Lazy so it is only built when get is first called on the wrapper. Void inject methods
 * take an instance of an activity, fragment, view, dialog, adapter, service or receiver built
 * outside the graph, so its injected members can be filled from the same bindings. Several getters
 * return a type other than the one their name suggests, so callers should pick by return type.
 */
package app.resources;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.commons.mqtt.utils.ICloak;
import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;
import com.meldalio.oneapp.core.components.cmsform.CmsFormView;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.core.components.contextualhelp.ContextualHelpFragment;
import com.meldalio.oneapp.core.components.contextualhelp.helpscreen.ContextualHelpScreenFragment;
import com.meldalio.oneapp.core.components.debugview.DebuggerFragment;
import com.meldalio.oneapp.core.components.genericerror.defaults.DefaultsErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.major.MajorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.minor.MinorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.soft.SoftErrorActivity;
import com.meldalio.oneapp.core.components.nointerneterror.NoInternetErrorActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;
import com.meldalio.oneapp.core.components.serviceunavailable.ServiceUnavailableActivity;
import com.meldalio.oneapp.core.components.unauthorisederror.UnAuthorisedErrorActivity;
import com.meldalio.oneapp.core.components.unauthorisederror.UnAuthorisedErrorView;
import com.meldalio.oneapp.core.components.unknownerror.UnknownErrorActivity;
import com.meldalio.oneapp.core.components.webview.AppWebViewActivity;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.inappdialogs.rating.RatingDialog;
import com.meldalio.oneapp.core.inappdialogs.rating.views.Star;
import com.meldalio.oneapp.core.pushnotification.FireBaseMessagingListenerService;
import com.meldalio.oneapp.core.pushnotification.HmsPushListenerService;
import com.meldalio.oneapp.core.utils.DownloadStateManager;
import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer;
import com.meldalio.oneapp.core.utils.sms.SmsReceiver;
import com.meldalio.oneapp.core.widgets.AddonVisualizationView;
import com.meldalio.oneapp.core.widgets.AppAmountEditText;
import com.meldalio.oneapp.core.widgets.AppBarChart;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.core.widgets.CtaActionButton;
import com.meldalio.oneapp.core.widgets.OADatePicker;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView;
import com.meldalio.oneapp.core.widgets.servicechipview.AppServiceChipTextView;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;

import dagger.Lazy;

import javax.inject.Named;



public interface CoreComponent {
    /**
     * Returns ServiceLocator directly. getLazyAppConfig gives the same type behind a Lazy,
     * deferring its creation until the first get.
     */
    ServiceLocator getAppConfig();
    Gson getGson();
    Lazy<ServiceLocator> getLazyAppConfig();
    Lazy<ICloak> getLazyCloak();
    /**
     * Returns AnalyticsTracker, the type that CoreModuleProvideAnalyticsTrackerFactory builds from
     * a Context, whatever the storage name suggests.
     */
    AnalyticsTracker getStorage();
    CoreServices getCoreServices();
    /**
     * Returns AlertManager, not a tracker type.
     */
    AlertManager getTracker();
    /**
     * The qualifier string must match the one on the AnalyticsConfig binding exactly, or this
     * request has no binding to resolve against.
     */
    @Named(value = "CoreCipherTool")
    Lazy<AnalyticsConfig> getCoreCipherTool();
    Lazy<ICmsDataManager> getLazyCmsDataManager();
    /**
     * Each inject method fills the members of an instance it is given; it creates nothing and
     * returns nothing.
     */
    void injectContextualHelpFragment(ContextualHelpFragment contextualHelpFragment);
    void injectNotImplementedFragment(NotImplementedFragment notImplementedFragment);
    void injectServiceUnavailableActivity(ServiceUnavailableActivity serviceUnavailableActivity);

    void injectRatingDialog(RatingDialog ratingDialog);

    void injectSmsReceiver(SmsReceiver smsReceiver);

    void injectAppBarChart(AppBarChart appBarChart);

    void injectAppProgressBar(AppProgressBar appProgressBar);

    void injectServiceDetailsToolbar(ServiceDetailsToolbar serviceDetailsToolbar);

    /**
     * Lazy accessors such as these defer building ScreenLockBuilder and ResponseParser until the
     * first get call on the returned wrapper.
     */
    Lazy<ScreenLockBuilder> getLazyScreenLockBuilder();
    Lazy<ResponseParser> getLazyResponseParser();
    /**
     * Returns AppEnvironment, the same type as environment() further down.
     */
    AppEnvironment getPreferenceStore();
    void injectDefaultsErrorActivity(DefaultsErrorActivity defaultsErrorActivity);
    void injectSoftErrorActivity(SoftErrorActivity softErrorActivity);

    void injectStar(Star star);

    /**
     * Both push listener services, this one and the HMS one below, are filled from the same graph.
     */
    void injectFireBaseMessagingListenerService(FireBaseMessagingListenerService fireBaseMessagingListenerService);

    void injectDownloadStateManager(DownloadStateManager downloadStateManager);

    void injectAppAmountEditText(AppAmountEditText appAmountEditText);

    void injectContactListItemView(ContactListItemView contactListItemView);

    Lazy<ActivityStack> getLazyActivityStack();
    /**
     * Returns the CacheManager type that CoreModuleProvideCacheManagerFactory builds from a
     * Context.
     */
    CacheManager getCacheManager();

    void injectCodeBasedErrorScreen(CodeBasedErrorScreen codeBasedErrorScreen);
    void injectMajorErrorActivity(MajorErrorActivity majorErrorActivity);
    void injectMinorErrorActivity(MinorErrorActivity minorErrorActivity);
    void injectUnAuthorisedErrorActivity(UnAuthorisedErrorActivity unAuthorisedErrorActivity);
    void injectUnAuthorisedErrorView(UnAuthorisedErrorView unAuthorisedErrorView);
    void injectUnknownErrorActivity(UnknownErrorActivity unknownErrorActivity);

    void injectHmsPushListenerService(HmsPushListenerService pushListenerService);

    void injectAppInstallReferrer(AppInstallReferrer appInstallReferrer);

    void injectAppSwipeRefreshLayout(AppSwipeRefreshLayout appSwipeRefreshLayout);

    void injectContactDisplayView(ContactDisplayView contactDisplayView);

    void injectAppSnackbar(AppSnackbar appSnackbar);

    void injectBarcodeScannerListItemView(BarcodeScannerListItemView barcodeScannerListItemView);

    void injectContextualHelpScreenFragment(ContextualHelpScreenFragment fragment);

    void injectDebuggerFragment(DebuggerFragment debuggerFragment);

    void injectNotImplementedActivity(NotImplementedActivity notImplementedActivity);

    void injectAppWebViewActivity(AppWebViewActivity appWebViewActivity);

    void injectCtaActionButton(CtaActionButton ctaActionButton);

    void injectSubmitButton(SubmitButton submitButton);

    void injectAppServiceChipTextView(AppServiceChipTextView appServiceChipTextView);

    IGlobalSettingsProvider getGlobalSettingsProvider();
    /**
     * Returns AuthSession; the global settings provider is the getter above.
     */
    AuthSession getSettingsProvider();

    void injectCmsFormView(CmsFormView cmsFormView);
    void injectNoInternetErrorActivity(NoInternetErrorActivity noInternetErrorActivity);

    void injectAddonVisualizationView(AddonVisualizationView addonVisualizationView);

    void injectOADatePicker(OADatePicker datePicker);

    void injectBaseCardListAdapter(BaseCardListAdapter baseCardListAdapter);
    Context getContext();
    Lazy<AnalyticsTracker2> getLazyAnalyticsTracker2();
    SessionManager getSessionManager();
    /**
     * Returns SessionVariables, not an event bus type.
     */
    SessionVariables getEventBus();
    LanguageService getUserSession();
    /**
     * Returns ContextualHelpFactory, the type that CoreModuleProvideNetworkClientFactory assembles
     * from eighteen providers.
     */
    ContextualHelpFactory getNetworkClient();
    /**
     * Gives deferred access to MqttClient, whose factory in turn defers most of its own
     * dependencies.
     */
    Lazy<MqttClient> getLazyMqttClient();

    /**
     * The only accessor here for AnalyticsUtil; it lacks the get prefix that most other accessors
     * use.
     */
    Lazy<AnalyticsUtil> lazyAnalyticsUtil();

    /**
     * Despite its name this returns Lazy of AnalyticsTracker2, the same type as
     * getLazyAnalyticsTracker2, not AnalyticsUtil.
     */
    Lazy<AnalyticsTracker2> getLazyAnalyticsUtil();

    /**
     * Same AppEnvironment type as getPreferenceStore.
     */
    AppEnvironment environment();

    /**
     * Same LanguageService type as getUserSession.
     */
    LanguageService languageService();

    /**
     * A plain getter for InstallationUtil, despite the provide prefix.
     */
    InstallationUtil provideInstallationUtil();
}
