package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;
import com.meldalio.oneapp.auth.components.connectservice.discoveredservices.DiscoveredServicesActivity;
import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;
import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;
import com.meldalio.oneapp.auth.components.connectservice.serviceconnected.ServiceConnectedActivity;
import com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment;
import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentFragment;
import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;
import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.auth.components.login.LoginFragment;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;
import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseConnectServiceRequestPinActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment;
import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;
import com.meldalio.oneapp.auth.components.profilepassword.ProfilePasswordFragment;
import com.meldalio.oneapp.auth.components.recovery.password.ConnectServiceRecoveryPasswordActivity;
import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordFragment;
import com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorFragment;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog.SocialLoginErrorDialog;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog.SocialLoginLoadingDialog;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;

import app.AuthEventListener;
import app.UserProfileStore;
import dagger.Lazy;

/**
 * Builder of the auth feature's screens: it holds what their presenters, interactors and routers
 * are made from, gives each screen its presenter (the attach and build members), and makes the
 * intents and fragments that lead from one auth screen to the next. AuthModule.provideAuthHandler
 * builds it as the app's AuthSession.
 *
 * <p>The auth screens are hosted by {@link LandingActivity}, the signed-out entry: it reads the
 * extras named below to pick the screen it opens first.
 */
public class AuthBuilder implements AuthSession {
    /**
     * Set on intents that a deep link opened.
     */
    public static final String EXTRA_DEEPLINK = "Param.Deeplink";
    /**
     * Asks the landing for the registration instead of the login.
     */
    public static final String EXTRA_REGISTER = "Param.Deeplink.Register";
    /**
     * Why the landing opened; LogoutLandingRouter passes 2 after a logout.
     */
    public static final String EXTRA_REASON = "Param.Reason";
    /**
     * Lets the landing start the automatic (header enrichment) login.
     */
    public static final String EXTRA_AUTO_LOGIN = "Param.AutoLogin";
    /**
     * Argument of LoginFragment: the account may only be used once the missing credentials are
     * added.
     */
    public static final String EXTRA_ACCESS_RESTRICTED = "Param.ACCESS_RESTRICTED";
    /**
     * The user name of a restricted account, as AdditionalCredentialsActivity.EXTRA_USER_NAME and
     * the LoginFragment argument read it.
     */
    public static final String EXTRA_ACCESS_RESTRICTED_USERNAME = "Param.ACCESS_RESTRICTED_USERNAME";
    /**
     * The login runs inside the connect-service flow: its result adds services to the profile.
     */
    public static final String EXTRA_DISCOVER_SERVICES = "Param.DiscoverServices";
    /**
     * The connect-service flow returns to the screen that started it when it ends.
     */
    public static final String EXTRA_RETURN_FLOW = "addNewServiceWithReturnFlow";
    /**
     * The kind of service to connect, the {type} of telekom://services/connect/{type}.
     */
    public static final String EXTRA_CONNECT_SERVICE_TYPE = "Param.ConnectServiceType";
    /**
     * The phone number or identifier a service PIN was requested for.
     */
    public static final String EXTRA_SERVICE_ID = "Param.ServiceId";
    /**
     * The services a connect attempt added, an ArrayList of IManageableAsset.
     */
    public static final String EXTRA_ADDED_SERVICES = "Param.AddedServices";
    /**
     * The services a connect attempt could not add, an ArrayList of IManageableAsset.
     */
    public static final String EXTRA_FAILED_SERVICES = "Param.FailedServices";

    /**
     * LogoutLandingRouter's flags: the landing becomes the only screen of a new task.
     */
    private static final int NEW_ROOT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    protected final IAuthSettingsProvider cmsAuthSettings;
    protected final IGlobalSettingsProvider globSettingsProvider;
    protected final AnalyticsTracker analyticsTracker;
    protected final SessionStore loader;
    protected final AuthPresenter authPresenter;
    protected final Lazy<SettingNavigator> settingNavigator;
    protected final LanguageService languageService;
    protected final NameFormatter formatter;
    protected final AuthPreferences authPreferences;
    protected final UserProfileStore userProfileStore;
    protected final AccountSelection accountSelection;
    protected final Lazy<MenuIntentFactory> menuIntentFactory;
    protected final IMenuEventEmitter menuEventEmitter;
    protected final SettingCallback settingCallback;
    protected final AssetSource assetSource;
    protected final AnalyticsTracker2 analyticsTracker2;
    protected final ICmsDataManager cmsDataManager;
    protected final IAuthSettingsProvider authSettingsProvider;
    /**
     * Null when the CMS defines no usable RSA public key.
     */
    protected final AnalyticsConfig authCipherTool;
    protected final AnalyticsConfig cipherTool;
    protected final MqttConnectionFactory mqttConnectionFactory;
    protected final CacheManager cacheManager;
    protected final ContextualHelpFactory client;
    protected final AuthEventListener authEventListener;
    protected final Lazy<IBannerBuilder> bannerBuilder;
    protected final SearchFilterController searchFilterController;
    protected final AppEnvironment appEnvironment;
    protected final ISettingCmsSettingsProvider settingCmsSettingsProvider;
    protected final IConsentSettingsProvider consentSettingsProvider;
    protected final Prefs prefs;
    protected final Lazy<ScreenLockBuilder> screenLockBuilder;

    /**
     * The parameters follow AuthModule.provideAuthHandler; the auth cipher tool comes before the
     * core one.
     */
    public AuthBuilder(IAuthSettingsProvider cmsAuthSettings, IGlobalSettingsProvider globSettingsProvider,
                       AnalyticsTracker analyticsTracker, SessionStore loader, AuthPresenter authPresenter,
                       Lazy<SettingNavigator> settingNavigator, LanguageService languageService, NameFormatter formatter,
                       AuthPreferences authPreferences, UserProfileStore userProfileStore, AccountSelection accountSelection,
                       Lazy<MenuIntentFactory> menuIntentFactory, IMenuEventEmitter menuEventEmitter,
                       SettingCallback settingCallback, AssetSource assetSource, AnalyticsTracker2 analyticsTracker2,
                       ICmsDataManager cmsDataManager, IAuthSettingsProvider authSettingsProvider,
                       AnalyticsConfig authCipherTool, AnalyticsConfig cipherTool,
                       MqttConnectionFactory mqttConnectionFactory, CacheManager cacheManager, ContextualHelpFactory client,
                       AuthEventListener authEventListener, Lazy<IBannerBuilder> bannerBuilder,
                       SearchFilterController searchFilterController, AppEnvironment appEnvironment,
                       ISettingCmsSettingsProvider settingCmsSettingsProvider, IConsentSettingsProvider consentSettingsProvider,
                       Prefs prefs, Lazy<ScreenLockBuilder> screenLockBuilder) {
        this.cmsAuthSettings = cmsAuthSettings;
        this.globSettingsProvider = globSettingsProvider;
        this.analyticsTracker = analyticsTracker;
        this.loader = loader;
        this.authPresenter = authPresenter;
        this.settingNavigator = settingNavigator;
        this.languageService = languageService;
        this.formatter = formatter;
        this.authPreferences = authPreferences;
        this.userProfileStore = userProfileStore;
        this.accountSelection = accountSelection;
        this.menuIntentFactory = menuIntentFactory;
        this.menuEventEmitter = menuEventEmitter;
        this.settingCallback = settingCallback;
        this.assetSource = assetSource;
        this.analyticsTracker2 = analyticsTracker2;
        this.cmsDataManager = cmsDataManager;
        this.authSettingsProvider = authSettingsProvider;
        this.authCipherTool = authCipherTool;
        this.cipherTool = cipherTool;
        this.mqttConnectionFactory = mqttConnectionFactory;
        this.cacheManager = cacheManager;
        this.client = client;
        this.authEventListener = authEventListener;
        this.bannerBuilder = bannerBuilder;
        this.searchFilterController = searchFilterController;
        this.appEnvironment = appEnvironment;
        this.settingCmsSettingsProvider = settingCmsSettingsProvider;
        this.consentSettingsProvider = consentSettingsProvider;
        this.prefs = prefs;
        this.screenLockBuilder = screenLockBuilder;
    }

    /**
     * The auth landing, where the signed-out user picks how to log in or register. The auth deep
     * links add their extras to it.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, LandingActivity.class);
    }

    /**
     * The landing as the root of a new task: the launcher, a logout or an expired session leave the
     * signed-in screens behind.
     */
    @Override
    public Intent createWelcomeIntent(Context context) {
        return buildIntent(context).setFlags(NEW_ROOT_FLAGS);
    }

    /**
     * The registration, from the legacy app message: the landing opens it as it does for the
     * telekom://auth/register link.
     */
    public static Intent createBuilderIntent(Context context) {
        return buildIntent(context).putExtra(EXTRA_DEEPLINK, true).putExtra(EXTRA_REGISTER, true);
    }

    /**
     * The login form cannot run without the CMS's RSA public key: the no-public-key error screen.
     */
    public static Intent createLoginIntent(Context context) {
        return new Intent(context, NoPublicKeyErrorActivity.class);
    }

    /**
     * A login answered that access is restricted: the additional-credentials screen for the user
     * name, null when the screen loads it from the profile.
     */
    public static Intent createErrorIntent(Context context, String username) {
        return new Intent(context, AdditionalCredentialsActivity.class)
                .putExtra(AdditionalCredentialsActivity.EXTRA_USER_NAME, username);
    }

    /**
     * The login form in its restricted mode, where the user adds the credentials the account lacks.
     */
    public static Fragment provideAdditionalScreen(String username) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(EXTRA_ACCESS_RESTRICTED, true);
        arguments.putString(EXTRA_ACCESS_RESTRICTED_USERNAME, username);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Forgotten credentials: the password recovery form.
     */
    public static Fragment createLoginFragment() {
        return new RecoveryPasswordFragment();
    }

    /**
     * Forgotten credentials inside the connect-service flow: the recovery as a screen of that flow.
     * It sits on the screens of the flow; a caller that returns to its start clears the flags.
     */
    public static Intent createConnectServiceIntent(Context context) {
        return new Intent(context, ConnectServiceRecoveryPasswordActivity.class)
                .putExtra(EXTRA_DISCOVER_SERVICES, true)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * A login answered that the profile is protected by its access PIN: the PIN screen.
     */
    public static Fragment createAddServiceFragment() {
        return new ProfilePinFragment();
    }

    /**
     * A signed-in profile that has no services yet: the greenfield onboarding.
     */
    public static Fragment createOverviewFragment() {
        return new OnboardingFragment();
    }

    /**
     * A service PIN was sent for the phone number or identifier: the screen to enter it. The kind of
     * service (BaseEnterPinActivity.EXTRA_CONNECT_SERVICE) and the flow's return flag come along
     * from the screen that asked for the PIN.
     */
    public static Intent createServiceIntent(Context context, String serviceId) {
        Intent intent = new Intent(context, BaseEnterPinActivity.class).putExtra(EXTRA_SERVICE_ID, serviceId);
        return carryFlowExtras(context, intent);
    }

    /**
     * The services a service PIN connected, and those it could not.
     */
    public static Intent createAssetIntent(Context context, List<IManageableAsset> addedServices,
                                           List<IManageableAsset> failedServices) {
        Intent intent = new Intent(context, ServiceConnectedActivity.class)
                .putExtra(EXTRA_ADDED_SERVICES, new ArrayList<>(addedServices))
                .putExtra(EXTRA_FAILED_SERVICES, new ArrayList<>(failedServices));
        return carryFlowExtras(context, intent);
    }

    /**
     * The services a login found for the profile, and those it could not add.
     */
    public static Intent createServiceChangesIntent(Context context, List<IManageableAsset> added,
                                                    List<IManageableAsset> removed) {
        Intent intent = new Intent(context, DiscoveredServicesActivity.class)
                .putExtra(EXTRA_ADDED_SERVICES, new ArrayList<>(added))
                .putExtra(EXTRA_FAILED_SERVICES, new ArrayList<>(removed));
        return carryFlowExtras(context, intent);
    }

    /**
     * The registration: the choice of registering by phone number or by e-mail.
     */
    public static Fragment createStartFragment() {
        return new RegistrationMethodSelectorFragment();
    }

    /**
     * The list of login methods, to pick another one than the social login.
     */
    public static Fragment createOtherFragment() {
        return new LoginMethodSelectorFragment();
    }

    /**
     * A social login profile without a password: the form that sets it.
     */
    public static Fragment createProfileFragment() {
        return new ProfilePasswordFragment();
    }

    public static SocialLoginLoadingDialog createLoadingDialog() {
        return new SocialLoginLoadingDialog();
    }

    public static SocialLoginErrorDialog createErrorDialog() {
        return new SocialLoginErrorDialog();
    }

    /**
     * The connect-service flow's extras of the calling screen, when it is an activity of that flow.
     */
    private static Intent carryFlowExtras(Context context, Intent intent) {
        if (!(context instanceof Activity) || ((Activity) context).getIntent() == null) {
            return intent;
        }
        Intent source = ((Activity) context).getIntent();
        for (String key : new String[]{BaseEnterPinActivity.EXTRA_CONNECT_SERVICE, EXTRA_CONNECT_SERVICE_TYPE,
                EXTRA_DISCOVER_SERVICES, EXTRA_RETURN_FLOW}) {
            if (source.hasExtra(key) && !intent.hasExtra(key)) {
                Bundle extras = source.getExtras();
                Object value = extras == null ? null : extras.get(key);
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                }
            }
        }
        return intent;
    }

    /**
     * telekom://services/connect: the choice of the kind of service to connect.
     */
    public RestoredCmd connectServicesCmd(Context context) {
        RestoredCmd cmd = RestoredCmd.create(context);
        cmd.intents.add(new Intent(context, SelectTypeActivity.class));
        return cmd;
    }

    /**
     * telekom://services/connect/{type}: the type selection with the kind already chosen; a link
     * without a type opens the plain choice.
     */
    public RestoredCmd connectServiceCmd(Context context, String type) {
        RestoredCmd cmd = connectServicesCmd(context);
        if (type != null && !type.isEmpty()) {
            cmd.intents.get(cmd.intents.size() - 1).putExtra(EXTRA_CONNECT_SERVICE_TYPE, type);
        }
        return cmd;
    }

    /**
     * telekom://additional_credentials: the additional-credentials screen, which loads the user
     * name of the signed-in profile itself.
     */
    public RestoredCmd additionalCredentialsCmd(Context context) {
        RestoredCmd cmd = RestoredCmd.create(context);
        cmd.intents.add(createErrorIntent(context, null));
        return cmd;
    }

    private IAuthSettings authSettings() {
        return authSettingsProvider.getAuthSettings();
    }

    private IGlobalSettings globalSettings() {
        return globSettingsProvider.getGlobalSettings();
    }

    /**
     * The username/e-mail and password form, on its own (LoginFragment) or in the connect-service
     * flow (ConnectServiceLoginActivity). A missing RSA public key leaves the interactor without an
     * encryptor, and the presenter then opens the no-public-key error.
     */
    public void attachLoginView(AuthContracts.LoginScreenView view) {
        LoginInteractor interactor = new LoginInteractor(authPresenter, assetSource, authSettingsProvider, authCipherTool,
                mqttConnectionFactory, accountSelection);
        ServiceNavigator router = new ServiceNavigator(view.getViewContext(), this, settingNavigator.get(),
                menuIntentFactory.get());
        view.setPresenter(new LoginFormPresenter(view, interactor, router, languageService, analyticsTracker2,
                settingCallback, accountSelection, globalSettings(), authSettings(), cmsDataManager));
    }

    /**
     * The message for users of the legacy app, chosen from the error response the screen carries.
     */
    public void attachLegacyAppMessageView(LegacyAppMessageContract.LegacyAppMessageView view) {
        LegacyAppMessageRouterImpl router = new LegacyAppMessageRouterImpl(view.getViewContext(), this, client);
        view.setPresenter(new LegacyAppMessagePresenterImpl(view, router, globalSettings(), authSettings(),
                analyticsTracker2));
    }

    /**
     * The greenfield onboarding page.
     */
    public void buildRetryContract(RetryContract.RetryView view) {
        view.setPresenter(new RetryPresenterImpl(view, new RetryRouterImpl(view.getViewContext())));
    }

    /**
     * The additional-credentials screen, which hosts the restricted login form.
     */
    public void buildAdditionalInfoContract(AdditionalInfoContract.AdditionalInfoView view) {
        view.setPresenter(new AdditionalInfoPresenterImpl(view, authPreferences,
                new AdditionalInfoRouterImpl(view.getViewContext(), this)));
    }

    /**
     * The profile's password: set it, then reload the profiles. The password is encrypted with the
     * CMS's RSA public key before it is sent.
     */
    public void attach(ProfilePasswordContract.PasswordView view) {
        PasswordRequestPresenter interactor = new PasswordRequestPresenter(authPresenter, assetSource, authCipherTool);
        ProfilePasswordRouter router = new ProfilePasswordRouter(view.getViewContext(), settingNavigator.get());
        view.setPresenter(new ProfilePasswordPresenter(view, interactor, router, languageService, settingCallback,
                globalSettings(), authPreferences, authSettings()));
    }

    /**
     * The profile's access PIN: create, change or delete it, then reload the profiles.
     */
    public void attach(ProfilePinContract.ViewContract view) {
        PinRequestPresenter interactor = new PinRequestPresenter(authPresenter, assetSource);
        ProfilePinRouter router = new ProfilePinRouter(view.getViewContext(), settingNavigator.get(), menuIntentFactory.get());
        view.setPresenter(new ProfilePinPresenter(view, interactor, router, languageService, settingCallback,
                globalSettings(), authPreferences, authSettings()));
    }

    private IConnectServiceMethods connectServiceMethods() {
        return authSettings().getConnectServiceSettings().getMethods();
    }

    /**
     * The OTP login by SMS or e-mail: the request of the PIN.
     */
    public static Fragment createOtpLoginFragment(boolean email) {
        return BaseRequestPinFragment.newInstance(PinOptions.PinFlowType.LOGIN, channel(email));
    }

    /**
     * The OTP login by SMS or e-mail inside the connect-service flow.
     */
    public static Intent createConnectServiceOtpIntent(Context context, boolean email) {
        return BaseConnectServiceRequestPinActivity.createIntent(context, channel(email));
    }

    private static PinOptions.DeliveryChannel channel(boolean email) {
        return email ? PinOptions.DeliveryChannel.EMAIL : PinOptions.DeliveryChannel.SMS;
    }

    /**
     * The automatic login. Whether it asks the network (header enrichment, IP mapping) or reads the
     * SIM's IMSI, its presenter decides from the connection and the CMS settings.
     */
    public static Fragment createAutomaticLoginFragment(boolean imsi) {
        return new HeaderEnrichmentFragment();
    }

    /**
     * The IMSI gave the phone number: the SMS PIN is requested for it, the number already entered.
     */
    public static Fragment createImsiLoginFragment(String msisdn) {
        Fragment fragment = BaseRequestPinFragment.newInstance(PinOptions.PinFlowType.AUTO_LOGIN, PinOptions.DeliveryChannel.SMS);
        fragment.getArguments().putString(EXTRA_SERVICE_ID, msisdn);
        return fragment;
    }

    /**
     * The list of login methods the CMS auth settings enable, on the landing or in the
     * connect-service flow.
     */
    public void attachView(LoginMethodSelectorContract.LoginFormView view) {
        view.setPresenter(new LoginMethodSelectorPresenter(view, new AuthSettingsLoginMethodsProvider(authSettingsProvider),
                new LoginMethodSelectorRouter(view.getViewContext(), this), authSettingsProvider, analyticsTracker2));
    }

    /**
     * The logout, with the profile PIN when the global settings protect it.
     */
    @Override
    public void attachLogoutView(LogoutContract.View2 view) {
        view.setPresenter(new LogoutPresenter(view, new LogoutInteractorImpl(authPresenter),
                new LogoutLandingRouter(view.getViewContext(), this), menuEventEmitter, analyticsTracker2,
                new LogoutNavigator(cmsDataManager), globSettingsProvider, searchFilterController));
    }

    /**
     * The automatic login by header enrichment, IP mapping or IMSI.
     */
    public void attachHeaderEnrichmentView(HeaderEnrichmentContract.View view) {
        Context context = view.getViewContext();
        HeaderEnrichmentInteractorImpl interactor = new HeaderEnrichmentInteractorImpl(authPresenter, authSettings(), accountSelection);
        HeaderEnrichmentRouterImpl router = new HeaderEnrichmentRouterImpl(context, this, settingNavigator.get(), menuIntentFactory.get());
        view.setPresenter(new HeaderEnrichmentPresenter(view, interactor, router, analyticsTracker, new PermissionChecker(context),
                settingCallback, assetSource, analyticsTracker2, authSettings(), globalSettings(), mqttConnectionFactory));
    }

    /**
     * The request of a one-time PIN by SMS or e-mail, for login, registration or a service being
     * connected.
     */
    public void attachRequestPinView(RequestOtpContract.View view) {
        Context context = view.getViewContext();
        OtpPresenter<OtpContract.OtpView> interactor = new OtpPresenter<>(authPresenter, new OtpSmsSource(context),
                authPreferences, authSettings());
        view.setPresenter(new RequestOtpPresenter(view, new RequestOtpRouterImpl(context, view.isConnectServiceFlow()), interactor,
                languageService, formatter, appEnvironment, authSettings()));
    }

    /**
     * The phone number or identifier of a service of the chosen kind, for which a service PIN is
     * sent.
     */
    public void attachRequestPinView(RequestPinContracts.RequestPinView view) {
        view.setPresenter(new RequestPinPresenter(view, new RequestPinInteractorImpl(authPreferences, authSettings(), authPresenter),
                new RequestPinRouterImpl(view.getViewContext()), languageService, formatter, connectServiceMethods(), appEnvironment));
    }

    /**
     * The entry of a one-time PIN, which signs the user in or connects a service.
     */
    public void attachEnterPinView(EnterPinContract.View view) {
        Context context = view.getViewContext();
        PinEntryPresenter interactor = new PinEntryPresenter(authPresenter, new OtpSmsSource(context), authPreferences, assetSource,
                authSettings(), accountSelection);
        view.setPresenter(new EnterPinPresenterImpl(view, new EnterPinRouterImpl(context, menuIntentFactory.get()), interactor,
                languageService, formatter));
    }

    /**
     * The service PIN of the service being connected.
     */
    public void attachEnterPinView(PinContracts.PinView view) {
        Context context = view.getViewContext();
        AccountPinPresenter interactor = new AccountPinPresenter(authPresenter, authPreferences, authSettings());
        view.setPresenter(new ConnectServiceFormPresenter(view, interactor, new PinNavigator(context, this), languageService,
                authSettings(), analyticsTracker2, connectServiceMethods(), accountSelection, formatter, cmsDataManager));
    }

    /**
     * The password or username recovery form.
     */
    public void attachRecoveryView(RecoveryContract.View view) {
        view.setPresenter(new RecoveryPresenterImpl(view, new RecoveryRouterImpl(view.getViewContext(), view.isConnectServiceFlow()),
                new RecoveryInteractorImpl(authPresenter), languageService, authSettings()));
    }

    /**
     * The confirmation that the recovery was sent.
     */
    public void attachRecoveryFeedbackView(RecoveryContract.FeedbackView view) {
        view.setPresenter(new RecoveryFeedbackPresenterImpl(view,
                new RecoveryFeedbackRouterImpl(view.getViewContext(), view.isConnectServiceFlow()), languageService));
    }

    /**
     * The choice of how to register: by phone number or by e-mail.
     */
    public void attachRegistrationMethodView(RegistrationMethodContract.View view) {
        view.setPresenter(new RegistrationMethodPresenterImpl(view, new RegistrationMethodRouterImpl(view.getViewContext()),
                authSettings(), languageService));
    }

    /**
     * The choice of the kind of service to connect.
     */
    public void attachSelectTypeView(SelectTypeContract.View view) {
        view.setPresenter(new SelectTypePresenterImpl(view, new SelectTypeRouterImpl(view.getViewContext()), authSettings(),
                analyticsTracker2));
    }

    /**
     * A company's services, connected with the company's tax number (PIT) or a user and password.
     */
    public void attachCompanyConnectView(CompanyConnectContract.View view) {
        view.setPresenter(new CompanyConnectPresenterImpl(view, new CompanyConnectInteractorImpl(authPresenter, authCipherTool),
                new CompanyConnectRouterImpl(view.getViewContext()), languageService, analyticsTracker2, accountSelection));
    }

    /**
     * The services a step of the connect flow added: those a login discovered, or those a service
     * PIN connected.
     */
    public void attachConnectResultView(ConnectResultContract.View view) {
        String flow = view instanceof DiscoveredServicesActivity ? "Connect Service via Login" : "Connect Service via Identifier";
        view.setPresenter(new ConnectResultPresenterImpl(view, new ConnectResultRouterImpl(view.getViewContext(), menuIntentFactory.get()),
                analyticsTracker2, cmsDataManager, flow));
    }

    /**
     * No service could be connected.
     */
    public void attachServiceFeedbackErrorView(ServiceFeedbackErrorContract.View view) {
        view.setPresenter(new ServiceFeedbackErrorPresenterImpl(view, new ServiceFeedbackErrorRouterImpl(view.getViewContext()),
                languageService, analyticsTracker2));
    }

    /**
     * The confirmation of a Facebook login: the profile Facebook gave, then the login with it.
     */
    public void attachSocialLoginView(SocialLoginContract.View view) {
        SocialLoginInteractor interactor = new SocialLoginInteractor(authPresenter, assetSource, accountSelection, authPreferences,
                authSettingsProvider);
        SocialLoginRouter router = new SocialLoginRouter(view.getViewContext(), this, settingNavigator.get(), menuIntentFactory.get());
        view.setPresenter(new SocialLoginPresenter(view, interactor, router, settingCallback, analyticsTracker2, globalSettings(),
                settingCmsSettingsProvider.getSettingSettings(), consentSettingsProvider, authSettings()));
    }
}
