/*
 * Builds the settings feature's screens in two ways. The attach, bind and build methods take a
 * view, construct its presenter with the router, interactor and repositories it needs from this
 * factory's fields, and set it on the view. The navigator methods return intents, fragments whose
 * arguments sit in a bundle, or restored commands wrapping one intent. Routers built here are
 * handed this factory itself, and consent lists reach fragments as serialized arrays under keys
 * that differ per fragment.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.auth.components.consentsummary.ConsentSummaryFragment;
import com.meldalio.oneapp.core.data.cms.IConsentSettings;

import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;
import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;
import com.meldalio.oneapp.service.components.serviceslists.connectedservices.ConnectedServiceActivity;
import com.meldalio.oneapp.service.components.sharedservice.SharedServiceAccessPage;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.HgwDetailActivity;
import com.meldalio.oneapp.setting.components.internaltool.InternalToolActivity;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.multipleurldetail.HgwMultipleUrlView;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.readmoredetail.HgwReadMoreBottomSheetFragment;
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity;
import com.meldalio.oneapp.setting.components.serviceconsents.ServiceConsentsActivity;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.SimplifiedPrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.SimplifiedSettingPrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentBottomSheetFragment;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentFragment;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;
import com.meldalio.oneapp.setting.components.language.LanguageChangeActivity;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;
import com.meldalio.oneapp.setting.components.theme.ThemeActivity;
import com.meldalio.oneapp.setting.components.tvpinreset.TvPinResetActivity;

import java.util.List;
import java.util.Locale;

import app.LegalDocumentsContract;
import app.NotificationPushRejectionView;
import app.SettingsContract;
import common.HgwMultipleUrlContract;
import common.InternalToolContract;
import common.InternalToolPresenter;
import dagger.Lazy;

/**
 * The settings feature's builder: it makes the intents, fragments and views of the settings and
 * consent screens (SettingNavigator, as other features use it), and gives each settings screen its
 * presenter. The screens of features that are not part of this program open the not-implemented
 * screen, named by the feature.
 */
public class ConsentIntentFactory implements SettingNavigator {
    protected final LanguageService languageService;
    protected final MenuIntentFactory menuIntentFactory;
    /**
     * Used only for the intent of the screen-lock landing card.
     */
    protected final ScreenLockBuilder screenLockBuilder;
    protected final ThemeUtil themeUtil;
    /**
     * Queried at call time in buildSortedItems and isLandingItemShown rather than read once here;
     * it is also passed on to many of the presenters built below.
     */
    protected final CmsSettingsProvider cmsSettingsProvider;
    /**
     * Its build environment name decides whether the internal tool card is shown.
     */
    protected final AppEnvironment environment;
    protected final AnalyticsUtil analytics;
    protected final ConsentPreferences consentPreferences;
    /**
     * Lazy: get() runs only when the internal tool's presenter is built, so no other screen
     * creates the debug preferences.
     */
    protected final Lazy<DebugPreferencesAdapter> debugPreferences;
    protected final ConsentRepository consentRepository;
    protected final ConsentSettingsRepository consentSettingsRepository;
    protected final AuthPresenter authPresenter;
    protected final IMenuEventEmitter menuEventEmitter;
    protected final SearchFilterController searchFilterController;
    /**
     * Only its apiInterface is used, for the home-gateway detail interactor.
     */
    protected final HgwApiClient hgwApiClient;
    /**
     * Backs the profile, manageable assets, rename, TV PIN and home-gateway item screens; the item
     * interactor also gets its apiInterface.
     */
    protected final ProfileRepository profileRepository;

    /**
     * Stores each collaborator as given, with no null checks, so a null one surfaces only where a
     * method uses it.
     */
    public ConsentIntentFactory(LanguageService languageService, MenuIntentFactory menuIntentFactory,
                                ScreenLockBuilder screenLockBuilder, ThemeUtil themeUtil,
                                CmsSettingsProvider cmsSettingsProvider, AppEnvironment environment,
                                AnalyticsUtil analytics, ConsentPreferences consentPreferences,
                                Lazy<DebugPreferencesAdapter> debugPreferences, ConsentRepository consentRepository,
                                ConsentSettingsRepository consentSettingsRepository, AuthPresenter authPresenter,
                                IMenuEventEmitter menuEventEmitter, SearchFilterController searchFilterController,
                                HgwApiClient hgwApiClient, ProfileRepository profileRepository) {
        this.languageService = languageService;
        this.menuIntentFactory = menuIntentFactory;
        this.screenLockBuilder = screenLockBuilder;
        this.themeUtil = themeUtil;
        this.cmsSettingsProvider = cmsSettingsProvider;
        this.environment = environment;
        this.analytics = analytics;
        this.consentPreferences = consentPreferences;
        this.debugPreferences = debugPreferences;
        this.consentRepository = consentRepository;
        this.consentSettingsRepository = consentSettingsRepository;
        this.authPresenter = authPresenter;
        this.menuEventEmitter = menuEventEmitter;
        this.searchFilterController = searchFilterController;
        this.hgwApiClient = hgwApiClient;
        this.profileRepository = profileRepository;
    }

    // --- the settings and profile landing -------------------------------------------------------

    public void attachSettingsView(SettingsContract.SettingsView view) {
        // Presenter and router are made fresh on every call; the router gets the view's context
        // and this factory.
        view.setPresenter(new SettingsPresenterImpl(view, new SettingsRouterImpl(view.getViewContext(), this),
                languageService));
    }

    public void attachView(ThemeContract.View view) {
        view.setPresenter(new ThemePresenter(view, themeUtil, languageService));
    }

    public void bindView(LanguageSelectionContracts.LanguageSelectionView view) {
        // Passes the CMS settings object fetched now, at attach time, not the provider itself.
        view.setPresenter(new LanguageSelectionPresenter(view, new LanguageSelectionNavigator(view.getViewContext()),
                new LanguageSelectionModuleImpl(), cmsSettingsProvider.getCmsSettings(), languageService, environment,
                analytics, consentPreferences));
    }

    public void attachLegalDocumentsView(LegalDocumentsContract.LegalDocumentsView view) {
        view.setPresenter(new LegalDocumentsPresenterImpl(view, cmsSettingsProvider, environment, languageService));
    }

    public void attachManageProfileView(ManageProfileContract.ManageProfileScreen view) {
        // The same profile repository backs both the asset manager and the inner presenter; dates
        // are formatted through the language service.
        view.setPresenter(new ManageProfilePresenterImpl(view, new ManageProfilePresenter(new AssetManager(profileRepository),
                profileRepository, new DateFormatUtil(languageService)), languageService));
    }

    public void attachNotificationPushRejectionView(NotificationPushRejectionView view) {
        view.setPresenter(new NotificationPushRejectionPresenter(view));
    }

    public void attachView(InternalToolContract.View view) {
        // First call to the lazy debug preferences' get(), which creates them if nothing asked
        // before.
        view.setPresenter(new InternalToolPresenter(view, debugPreferences.get(), environment));
    }

    /**
     * The consents to accept at onboarding.
     */
    public void build(ConsentSummaryFragment view) {
        // Unlike the settings consent routers, the onboarding summary's router also receives the
        // menu intent factory.
        view.setPresenter(new ConsentsPresenterImpl(view,
                new ConsentsRouterImpl(view.getViewContext(), this, menuIntentFactory),
                new ConsentsInteractorImpl(), consentRepository, cmsSettingsProvider, analytics, authPresenter));
    }

    public void attachConsentSettingsView(ConsentSettingsActivity view) {
        // The activity serves both as the view and as the router's host.
        view.setPresenter(new ConsentSettingsPresenter(view, new ConsentSettingsRouter(view, this), consentRepository));
    }

    public void build(PrivacyConsentFragment view, List<Consent> consents) {
        // Shares its whole setup with the simplified settings variant through
        // settingConsentPresenter.
        view.setPresenter(settingConsentPresenter(view, consents));
    }

    public void bindConsents(SimplifiedSettingPrivacyConsentFragment view, List<Consent> consents) {
        view.setPresenter(settingConsentPresenter(view, consents));
    }

    public void bindConsents(NotificationConsentFragment view, List<Consent> consents) {
        // Same collaborators as settingConsentPresenter but a NotificationPresenter; each call
        // builds its own ConsentLoadPresenter over the given consents.
        view.setPresenter(new NotificationPresenter(view,
                new ConsentLoadPresenter(consentRepository, consentSettingsRepository, authPresenter, consents),
                new ConsentSettingRouter(view.getViewContext(), this), authPresenter, menuEventEmitter, analytics,
                cmsSettingsProvider, consentPreferences, consentRepository, searchFilterController));
    }

    /**
     * Settings variant: loads with ConsentLoadPresenter and routes with ConsentSettingRouter,
     * whereas onboardingPresenter saves through the interactor passed in and routes with
     * ConsentViewWithBuilder.
     */
    private SettingConsentPresenter settingConsentPresenter(ConsentContract.ConsentScreen view, List<Consent> consents) {
        return new SettingConsentPresenter(view,
                new ConsentLoadPresenter(consentRepository, consentSettingsRepository, authPresenter, consents),
                new ConsentSettingRouter(view.getViewContext(), this), authPresenter, menuEventEmitter, analytics,
                cmsSettingsProvider, consentPreferences, consentRepository, searchFilterController);
    }

    /**
     * The consent sheets after sign-in: privacy consents, the simplified variant and the
     * notification consents still to answer.
     */
    public void buildPrivacyConsentPresenter(PrivacyConsentBottomSheetFragment view, List<Consent> consents) {
        // The privacy sheet saves through OnboardingConsentPresenter, while the simplified and
        // notification sheets below use ConsentUpdatePresenter.
        view.setPresenter(onboardingPresenter(view,
                new OnboardingConsentPresenter(consentRepository, consentSettingsRepository, authPresenter, consents)));
    }

    public void initialize(SimplifiedPrivacyConsentFragment view, List<Consent> consents) {
        view.setPresenter(onboardingPresenter(view,
                new ConsentUpdatePresenter(consentRepository, consentSettingsRepository, authPresenter, consents)));
    }

    public void bindConsents(NotificationConsentBottomSheetFragment view, List<Consent> consents) {
        view.setPresenter(onboardingPresenter(view,
                new ConsentUpdatePresenter(consentRepository, consentSettingsRepository, authPresenter, consents)));
    }

    /**
     * Builds the presenter for all three post-sign-in sheets; the router is handed
     * createHomeIntent as a method reference bound to this factory.
     */
    private OnboardingPresenter onboardingPresenter(ConsentContract.ConsentScreen view, ConsentContract.ConsentSaver interactor) {
        return new OnboardingPresenter(view, interactor,
                new ConsentViewWithBuilder(view.getViewContext(), this, this::createHomeIntent), authPresenter,
                menuEventEmitter, analytics, cmsSettingsProvider, consentPreferences, consentRepository,
                searchFilterController);
    }

    /**
     * The privacy consents; during onboarding their summary comes first, unless the CMS skips it.
     */
    @Override
    public Fragment buildSortedItems(List<ServiceItem2> items, boolean onlyPrimary) {
        // Read on each call, so the CMS value current at that moment decides.
        IConsentSettings settings = cmsSettingsProvider.getConsentSetting();
        // onlyPrimary acts as the onboarding flag and is also what providePrivacyFragment receives
        // as isOnboarding. A null consent setting counts as not skipping. With onlyPrimary true
        // and no setting, the summary is returned; with onlyPrimary false, or the setting
        // skipping, the privacy sheet comes at once.
        if (onlyPrimary && (settings == null || !settings.skipConsentSummaryScreen())) {
            Bundle arguments = new Bundle();
            arguments.putBoolean(ConsentSummaryFragment.IS_ON_BOARDING, true);
            arguments.putBoolean(ConsentSummaryFragment.IS_PRIVACY_CONSENT, true);
            // The list is copied into a ServiceItem2 array to go in as Serializable; an empty list
            // gives an empty array, not null.
            arguments.putSerializable(ConsentSummaryFragment.PRIVACY, items.toArray(new ServiceItem2[0]));
            ConsentSummaryFragment summary = new ConsentSummaryFragment();
            summary.setArguments(arguments);
            return summary;
        }
        // Reached with onlyPrimary false, or true when the CMS skips the summary; in that second
        // case the sheet is still told it is onboarding.
        return providePrivacyFragment(items, onlyPrimary);
    }

    @Override
    public BaseMvpFragment buildItemList(List<ServiceItem2> items, boolean onlyPrimary) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(NotificationConsentBottomSheetFragment.PARAM_CONSENTS, items.toArray(new ServiceItem2[0]));
        // This key is written as a literal, unlike PARAM_CONSENTS, so it has to match the string
        // the fragment reads.
        arguments.putBoolean("IS_ONBOARDING", onlyPrimary);
        Fragment fragment = new NotificationConsentBottomSheetFragment();
        fragment.setArguments(arguments);
        return (BaseMvpFragment) fragment;
    }

    /**
     * The read-more sheet of a home-gateway consent.
     */
    @Override
    public BaseMvpFragment<?> buildConsentItems(ConsentResponse response, boolean refresh) {
        Bundle arguments = new Bundle();
        // createItemIntent uses the same literal key for an activity extra, but there it holds a
        // ServiceItem2, not a ConsentResponse.
        arguments.putSerializable("Extra.Consent", response);
        HgwReadMoreBottomSheetFragment fragment = new HgwReadMoreBottomSheetFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The full-screen detail of a consent.
     */
    @Override
    public Intent createItemIntent(Context context, ServiceItem2 item) {
        return new Intent(context, ReadMoreDetailActivity.class).putExtra("Extra.Consent", item);
    }

    public Fragment createNotificationFragment(List<Consent> consents) {
        // Notification and privacy fragments both go through withConsents, so both find their list
        // under the ConsentsParam key.
        return withConsents(new NotificationConsentFragment(), consents);
    }

    public Fragment createConsentsFragment(List<Consent> consents) {
        return withConsents(new PrivacyConsentFragment(), consents);
    }

    /**
     * Called directly, it never shows the summary, whatever the CMS consent setting says.
     */
    public Fragment providePrivacyFragment(List<ServiceItem2> consents, boolean isOnboarding) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(PrivacyConsentBottomSheetFragment.PARAM_CONSENTS, consents.toArray(new ServiceItem2[0]));
        arguments.putBoolean("IS_ONBOARDING", isOnboarding);
        Fragment fragment = new PrivacyConsentBottomSheetFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public Fragment provideNewConsentFragment(List<ServiceItem2> consents, boolean isOnboarding) {
        Bundle arguments = new Bundle();
        // Uses its own prefixed literal keys, unlike the PARAM_CONSENTS constant of the
        // bottom-sheet fragments.
        arguments.putSerializable("SimplifiedPrivacyConsentFragment.Extras.Consent", consents.toArray(new ServiceItem2[0]));
        arguments.putBoolean("SimplifiedPrivacyConsentFragment.Extras.IsOnBoarding", isOnboarding);
        Fragment fragment = new SimplifiedPrivacyConsentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private static Fragment withConsents(Fragment fragment, List<Consent> consents) {
        Bundle arguments = new Bundle();
        // An empty list gives an empty array; setArguments replaces any arguments the fragment
        // already had.
        arguments.putSerializable("ConsentsParam", consents.toArray(new Consent[0]));
        fragment.setArguments(arguments);
        return fragment;
    }

    public void bindView(ViewFactoryContracts.View view) {
        // The read-more presenter's view factory is given the view's context and this factory.
        view.setPresenter(new HgwReadMorePresenter(view, new SettingsViewFactory(view.getViewContext(), this)));
    }

    public void bindItemView(HgwItemContract.View view) {
        // The interactor takes both the repository and that repository's apiInterface field.
        view.setPresenter(new HgwItemPresenter(view, new HgwItemRouter(view.getViewContext(), this),
                new HgwItemInteractor(profileRepository, profileRepository.apiInterface)));
    }

    public void attachServiceAndBillingView(ServiceAndBillingContract.View view) {
        view.setPresenter(new ServiceAndBillingPresenter(view, new ServiceAndBillingRouter(view.getViewContext()),
                languageService, cmsSettingsProvider));
    }

    public void attachManageableAssetsView(ManageableAssetsContract.ManageableAssetsView view) {
        // A new ProfileUtil is made for every presenter built here.
        view.setPresenter(new ManageableAssetsPresenterImpl(view, new ManageableAssetsRouterImpl(view.getViewContext(), this),
                new ManageableAssetsInteractorImpl(profileRepository), new ProfileUtil()));
    }

    public void attachRenameServiceView(RenameServiceContract.View view) {
        view.setPresenter(new RenameServicePresenter(view, profileRepository));
    }

    public void attachTvPinResetView(TvPinResetContract.View view) {
        view.setPresenter(new TvPinResetPresenter(view, new TvPinResetInteractor(profileRepository), languageService));
    }

    public void bindDetailView(HgwDetailContract.View view) {
        // The detail interactor works on the home-gateway API interface; the router is given this
        // factory.
        view.setPresenter(new HgwDetailPresenter(view, new HgwDetailRouter(view.getViewContext(), this),
                new HgwDetailInteractor(hgwApiClient.apiInterface), analytics));
    }

    public void createHgwMultipleUrlPresenter(HgwMultipleUrlContract.View view) {
        view.setPresenter(new HgwMultipleUrlPresenter(view));
    }

    public void bind(WebSettingsContracts.WebSettingsView view) {
        view.setPresenter(new WebSettingsPresenter(view, new WebSettingsNavigator(view.getViewContext()),
                languageService, authPresenter));
    }

    public void bind(WebNavigationContracts.WebNavigationView view) {
        view.setPresenter(new WebNavigationPresenter(view, new WebNavigationNavigator(view.getViewContext()),
                languageService, authPresenter));
    }

    public void attachConsentView(ConsentContracts2.ConsentView view) {
        // The service consents presenter wraps a ConsentPresenter built over the shared consent
        // repository.
        view.setPresenter(new ServiceConsentsPresenter(view, new ConsentRouter(view.getViewContext(), this),
                new ConsentPresenter(consentRepository), languageService));
    }

    /**
     * The screen a landing card opens.
     */
    public Intent createLandingIntent(Context context, ItemData item) {
        // Switch over ItemData: a null item throws NullPointerException, and any value without a
        // case, PROFILE_PIN among them, falls to the legal documents list.
        switch (item) {
            case SERVICES:
                // SERVICES and CONSENTS reuse the navigator methods, so they open the same screens
                // as createServicesIntent and createPrivacyIntent.
                return createServicesIntent(context);
            case CONSENTS:
                return createPrivacyIntent(context);
            case LANGUAGE:
                return new Intent(context, LanguageChangeActivity.class);
            case THEME:
                return new Intent(context, ThemeActivity.class);
            case SCREEN_LOCK:
                // The only card whose intent comes from another feature's builder.
                return screenLockBuilder.createManageScreenLockIntent(context);
            case TV_PIN:
                return new Intent(context, TvPinResetActivity.class);
            case PROFILE_SERVICES:
                return new Intent(context, ConnectedServiceActivity.class);
            case SHARED_SERVICES:
                return createSharedAccessIntent(context);
            case SAVED_CARDS:
                return new Intent(context, CreditCardSettingsActivity.class);
            case BILLING_ADDRESS:
                return new Intent(context, AddBillingAddressActivity.class);
            case INTERNAL_TOOL:
                return new Intent(context, InternalToolActivity.class);
            default:
                return new Intent(context, LegalDocumentsListActivity.class);
        }
    }

    /**
     * The shared services where the CMS lets shared services be disconnected, as the listing's shared
     * access tab; the profile PIN where the CMS enables it; the internal tool outside production.
     */
    public boolean isLandingItemShown(ItemData item) {
        // A null item throws NullPointerException; every card without a case is shown.
        switch (item) {
            case SHARED_SERVICES:
                // Read from the CMS provider on each call; nothing is cached here.
                return cmsSettingsProvider.getServiceSettings().isEnableSharedServiceDisconnection();
            case PROFILE_PIN:
                return cmsSettingsProvider.getGlobalSettings().isEnableProfilePin();
            case INTERNAL_TOOL:
                // The name is lower-cased with the root locale before the suffix check, so
                // "Production" or "preproduction" hides the tool, while "staging" shows it.
                return !environment.getBuildEnvironment().toLowerCase(Locale.ROOT).endsWith("production");
            default:
                return true;
        }
    }

    // --- SettingNavigator -----------------------------------------------------------------------

    @Override
    public Intent createAssetIntent(Context context, HgwProductMapping product, IManageableAsset account,
                                    boolean hasSharedAccess) {
        // The shared-access flag goes in under EXTRA_FROM_SETTINGS, while product and asset take
        // their own keys.
        return new Intent(context, HgwDetailActivity.class)
                .putExtra("EXTRA_PRODUCT", product)
                .putExtra("EXTRA_ASSET", account)
                .putExtra("EXTRA_FROM_SETTINGS", hasSharedAccess);
    }

    @Override
    public ViewGroup createListView(Context context, List<String> keys, List<String> values) {
        // Keys and values are handed to the view as given; it is built directly, without a
        // presenter.
        return new HgwMultipleUrlView(context, keys, values);
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        return new Intent(context, SettingsAndProfileActivity.class);
    }

    @Override
    public Intent createProfileIntent(Context context) {
        // Profile and settings open the same screen, just as account and services do below.
        return createSettingsIntent(context);
    }

    @Override
    public Intent createPrivacyIntent(Context context) {
        return new Intent(context, ConsentSettingsActivity.class);
    }

    @Override
    public Intent createServicesIntent(Context context) {
        return new Intent(context, ServiceAndBillingAccountListingActivity.class);
    }

    @Override
    public Intent createAccountIntent(Context context) {
        return createServicesIntent(context);
    }

    @Override
    public Intent createHomeIntent(Context context) {
        // Home, support and help all come from the menu feature's intent factory.
        return menuIntentFactory.createHomeIntent(context);
    }

    @Override
    public Intent createSupportIntent(Context context) {
        return menuIntentFactory.createSupportIntent(context);
    }

    @Override
    public Intent createHelpIntent(Context context) {
        return menuIntentFactory.createHelpIntent(context);
    }

    @Override
    public RestoredCmd createHomeView(Context context) {
        // Every restored command made here wraps exactly one intent, built fresh on each call.
        return command(context, createHomeIntent(context));
    }

    @Override
    public RestoredCmd createHelpView(Context context) {
        return command(context, createHelpIntent(context));
    }

    @Override
    public RestoredCmd createAccountView(Context context, String accountId) {
        return command(context, createAccountIntent(context));
    }

    @Override
    public RestoredCmd createAccountSecondaryView(Context context) {
        return command(context, createAccountIntent(context));
    }

    @Override
    public Intent createBillingIntent(Context context) {
        // Both billing views below wrap this same not-implemented intent, named billing.
        return notImplemented(context, "billing");
    }

    @Override
    public RestoredCmd createBillingView(Context context) {
        return command(context, createBillingIntent(context));
    }

    @Override
    public RestoredCmd createBillingSecondaryView(Context context) {
        return command(context, createBillingIntent(context));
    }

    @Override
    public Intent createProfileSecondaryIntent(Context context) {
        return new Intent(context, ManageProfileActivity.class);
    }

    @Override
    public Intent createSharedAccessIntent(Context context) {
        return new Intent(context, SharedServiceAccessPage.class);
    }

    @Override
    public RestoredCmd createSharedView(Context context) {
        return command(context, createSharedAccessIntent(context));
    }

    @Override
    public RestoredCmd createDetailView(Context context, String data) {
        // Service details open the not-implemented screen, just as the secondary asset view does.
        return command(context, notImplemented(context, "service details"));
    }

    @Override
    public Intent createAssetSecondaryIntent(Context context, IManageableAsset account) {
        // Unlike createAssetSecondaryView, this intent form opens the service consents of the
        // given asset.
        return new Intent(context, ServiceConsentsActivity.class).putExtra("EXTRA_ASSET", account);
    }

    @Override
    public RestoredCmd createAssetSecondaryView(Context context) {
        return command(context, notImplemented(context, "service details"));
    }

    @Override
    public BaseFragment3 buildSearchQuery(String query, boolean onlyPrimary, boolean onlyActive) {
        // Throws on every call, so no search can be routed through this navigator.
        throw new UnsupportedOperationException("The service search is not part of this program");
    }

    private static RestoredCmd command(Context context, Intent intent) {
        // A fresh command per call; its intents list gets the one intent passed in.
        RestoredCmd command = RestoredCmd.create(context);
        command.intents.add(intent);
        return command;
    }

    private static Intent notImplemented(Context context, String feature) {
        // The feature name reaches the not-implemented screen as its component name extra.
        return new Intent(context, NotImplementedActivity.class)
                .putExtra(NotImplementedActivity.EXTRA_COMPONENT_NAME, feature);
    }
}
