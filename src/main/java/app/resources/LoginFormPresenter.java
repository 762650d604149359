/*
 * Presenter for the username-and-password login form, which also serves the connect-service flow
 * when the view reports hasFocus. onCreate builds validation rules from the auth settings and
 * wires a FormValidator over the email and password fields. It then subscribes to the form's valid
 * stream, so each true report tracks analytics and submits the credentials through the interactor.
 * Interactor outcomes return through the show* callbacks, which reset or re-enable the form and
 * route through mRouter. goBack picks between a registration URL, a forgot-password web view and
 * plain navigation. onDestroy clears and drops the disposables created in onCreate.
 */
package app.resources;

import android.text.InputFilter;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IOwnerUpgradeSetting;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class LoginFormPresenter extends BasePresenter<AuthContracts.LoginScreenView, AuthContracts.AssetListView, AuthContracts.LoginView> implements AuthContracts.ServiceConnectView {
    /**
     * Used in onCreate as the maximum length of the password field.
     */
    protected final int maxUsernameLength = 128;

    protected final LanguageService stringProvider;

    protected final AnalyticsTracker2 analytics;

    protected final AccountSelection assetMapper;

    protected final IGlobalSettings globalSettings;

    protected final IAuthSettings authSettings;

    protected final ICmsDataManager cmsDataManager;

    protected final SettingCallback profileProvider;

    /**
     * Holds the form-valid subscription; it is null until onCreate passes the login-enabled check,
     * and null again after onDestroy.
     */
    protected CompositeDisposable disposables;

    public LoginFormPresenter(AuthContracts.LoginScreenView screenView, AuthContracts.LoginView loginView, AuthContracts.AssetListView assetListView, LanguageService stringProvider, AnalyticsTracker2 analyticsTracker, SettingCallback profileProvider, AccountSelection assetMapper,
                              IGlobalSettings globalSettings, IAuthSettings authSettings, ICmsDataManager cmsDataManager) {
        super(screenView, assetListView, loginView);
        this.stringProvider = stringProvider;
        this.analytics = analyticsTracker;
        this.profileProvider = profileProvider;
        this.assetMapper = assetMapper;
        this.globalSettings = globalSettings;
        this.authSettings = authSettings;
        this.cmsDataManager = cmsDataManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // When login is disabled, the view is finished and the router exits before any rules or
        // form are built. In that case disposables stays null, which onDestroy tolerates.
        if (!mInteractor.isLoginEnabled()) {
            mView.finish();
            mRouter.exit();
            return;
        }

        // The non-empty check is always present. mView.isAccessRestricted() picks which message variant is
        // shown, here and for every rule below.
        RuleSet rules = RuleSet.create(StringRules.notEmpty,
                stringProvider.getString(mView.isAccessRestricted() ? ResourceIds2.Strings.emptyUsernameErrorAlt : ResourceIds2.Strings.emptyUsernameError));

        // The pattern rule is added only when a validator exists, is enabled and has a non-null
        // pattern; otherwise usernames are checked only for being non-empty.
        if (authSettings.getUsernameValidator() != null && authSettings.getUsernameValidator().isEnable() && authSettings.getUsernameValidator().getPattern() != null) {
            RegexRule rule = StringRules.usernameRule;
            Pattern pattern = authSettings.getUsernameValidator().getPattern();
            rules.add(new RegexRule(pattern), stringProvider.getString(mView.isAccessRestricted() ? ResourceIds2.Strings.invalidUsernameErrorAlt : ResourceIds2.Strings.invalidUsernameError));
        }

        // Passwords get only the non-empty rule, whatever the username validator settings are.
        RuleSet passwordRules = RuleSet.create(StringRules.notEmpty,
                stringProvider.getString(mView.isAccessRestricted() ? ResourceIds2.Strings.emptyPasswordErrorAlt : ResourceIds2.Strings.emptyPasswordError));

        ((AppEditText) mView.getPasswordField())
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxUsernameLength)});

        // The email field is validated with the username rule set built above, and the password
        // field with passwordRules.
        mForm = FormValidator.builder()
                .addField(mView.getEmailField().setRules(rules))
                .addField(mView.getPasswordField().setRules(passwordRules))
                .setActionBarView(mView.getActionBarView());

        mForm.setListener(new ServiceStateListener(this));

        // The checkbox gets its initial state from the interactor on the plain login form; the
        // connect-service form (hasFocus) hands setChecked's value back as its result instead.
        if (!mView.isAccessRestricted() && !mView.hasFocus()) {
            mView.setChecked(mInteractor.isSetMissingPasswordEnabled2());
        }

        // Created only after the early return above, so a presenter whose login is disabled never
        // holds one.
        disposables = new CompositeDisposable();

        // Submits the login each time the form reports a valid state.
        Observable validObservable = mForm.observeValid();
        // The filter is assembled by hand the way Observable.filter does it: a non-null check on
        // the predicate, an ObservableFilter, then the assembly hook.
        BooleanPredicate predicate = BooleanPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(validObservable, predicate);
        Function onAssembly = RxJavaPlugins.getOnObservableAssembly();
        // The assembly hook runs only when one is installed. Each true emission runs
        // LoginResultConsumer2, which calls access$5500. Errors go to Functions.ON_ERROR_MISSING,
        // which hands them to RxJavaPlugins.onError.
        disposables.add((onAssembly != null ? RxJavaPlugins.onAssembly((Observable) filtered) : filtered)
                .subscribe(new LoginResultConsumer2(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The interactor is destroyed on each onStop, which is earlier than onDestroy clears the
        // subscriptions.
        if (mInteractor != null) {
            mInteractor.destroy();
        }
    }

    /**
     * Only records a "login" analytics event labelled with the username login type.
     */
    @Override
    public void startServiceDiscovery() {
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("label", LoginType.username.name());
        analytics.trackEvent("login", event);
    }

    @Override
    public void showLoginResult(AssetSource.AssetLists assetSource) {
        // Clears the remember-me flag and resets the form, then routes by the first case that
        // matches. Auto-login goes home. Any primary items open the services sheet. Secondary
        // items open the removed-services sheet only while profileProvider is running. Everything
        // else goes to the next screen. Example: an empty primary list, two secondary items and a
        // provider that is not running lead to navigateNext.
        mInteractor.setRememberMe(false);
        mForm.reset();

        if (mInteractor.isAutoLoginAllowed()) {
            mRouter.navigateHome();
            return;
        }

        if (!assetSource.primaryItems.isEmpty()) {
            mRouter.showServices(assetSource.primaryItems);
            return;
        }

        if (!assetSource.secondaryItems.isEmpty() && profileProvider.isRunning()) {
            mRouter.showRemovedServices(assetSource.secondaryItems);
            return;
        }

        mRouter.navigateNext();
    }


    @Override
    public void showLoginScreen() {
        mForm.reset();
        // The email value is read after mForm.reset(), so the router gets whatever the field holds
        // after the reset.
        mRouter.openLoginScreen(mView.getEmailField().getValue());
    }


    @Override
    public void showAccessPin() {
        mForm.reset();
        mRouter.openAccessPin();
    }


    @Override
    public void showNotice(String message) {
        // The view always shows the generic failure string; the passed message goes only into the
        // analytics "error" parameter, under a flow label chosen by hasFocus.
        mView.setMessage(stringProvider.getString(mView.isAccessRestricted() ? ResourceIds2.Strings.loginFailedMessageAlt : ResourceIds2.Strings.loginFailedMessage));
        mForm.hideErrors();
        mForm.enableSubmit();
        String flow = mView.hasFocus() ? "Connect Service via Login" : "Onboarding";
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("label", LoginType.username.name());
        event.params.put("error", message);
        analytics.trackEvent(flow, "login_failed", event);
    }

    @Override
    public void showError(String message) {
        // Performs the same steps as showNotice: a generic message on the view, errors hidden,
        // submit re-enabled, and a login_failed event carrying the raw message.
        mView.setMessage(stringProvider.getString(mView.isAccessRestricted() ? ResourceIds2.Strings.loginFailedMessageAlt : ResourceIds2.Strings.loginFailedMessage));
        mForm.hideErrors();
        mForm.enableSubmit();
        String flow = mView.hasFocus() ? "Connect Service via Login" : "Onboarding";
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("label", LoginType.username.name());
        event.params.put("error", message);
        analytics.trackEvent(flow, "login_failed", event);
    }

    @Override
    public boolean isServiceConnected() {
        // True only when the owner-upgrade setting exists, is enabled and has a non-null,
        // non-empty password-registration URL. goBack and showCredentialError both depend on this
        // check.
        IOwnerUpgradeSetting ownerUpgradeSetting = authSettings.getOwnerUpgradeSetting();
        if (ownerUpgradeSetting != null && ownerUpgradeSetting.enable()) {
            String registrationUrl = ownerUpgradeSetting.webViewPasswordRegistrationUrl();
            return registrationUrl != null && !registrationUrl.isEmpty();
        }
        return false;
    }

    @Override
    public void showCompletion() {
        mForm.validate();
    }

    @Override
    public ConsentStream<LoginResult> loginObservable() {
        DetailsViewFactory.getInstance();
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public ConsentStream<StreamData<AssetSource.AssetLists>> loginResultObservable() {
        // Unlike loginObservable, this passes profileProvider's runnable as the second argument.
        DetailsViewFactory.getInstance();
        return DetailsViewFactory.create(mView.getViewContext(),
                profileProvider.getRunnable(), Schedulers.io(), null, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a presenter whose onCreate returned early. Setting the field to
        // null afterwards makes a repeated onDestroy do nothing.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public void showSuccess() {
        mInteractor.setRememberMe(false);
        // After the remember-me flag is cleared, a shown forgotten-password state sends the user
        // to the access-PIN screen instead of the next screen.
        if (mInteractor.isForgottenPasswordShown()) {
            mRouter.openAccessPin();
            return;
        }
        mRouter.navigateNext();
    }

    @Override
    public void goBack() {
        mInteractor.setRememberMe(false);
        // The branches are checked in order. First, if the view text equals the registration link
        // text and isServiceConnected holds, the registration URL opens. Next, a non-null,
        // non-empty forgot-password web view URL opens. Otherwise, the connect-service form opens
        // the dashboard with isEnabled as its flag, and the plain form navigates back.
        if (mView.getText().equals(stringProvider.getString(ResourceIds2.Strings.registrationLinkText).toString()) && isServiceConnected()) {
            openUrl(Objects.requireNonNull(authSettings.getOwnerUpgradeSetting().webViewPasswordRegistrationUrl()));
            return;
        }
        if (authSettings.getForgotPasswordSetting() != null && authSettings.getForgotPasswordSetting().enableWebview()) {
            String webviewUrl = authSettings.getForgotPasswordSetting().webviewUrl();
            if (webviewUrl != null && !webviewUrl.isEmpty()) {
                openUrl(Objects.requireNonNull(authSettings.getForgotPasswordSetting().webviewUrl()));
                return;
            }
        }
        if (mView.hasFocus()) {
            mRouter.openDashboard(mView.isEnabled());
        } else {
            mRouter.navigateBack();
        }
    }

    @Override
    public void showCredentialError(String errMsg, String mode) {
        mView.setUserName(errMsg);
        // The user name is always set. Progress changes only when isServiceConnected holds, and
        // only the exact string "true" shows it, so "True" or "1" hide it.
        if (isServiceConnected()) {
            if (mode.equals("true"))
                mView.setProgressVisible(true);
            else
                mView.setProgressVisible(false);
        }
    }

    @Override
    public void openRegistration() {
        mInteractor.showPasswordReset();
    }

    @Override
    public void setLoadingState(Boolean loadingState) {
        mInteractor.setRememberMe(loadingState);
    }

    @Override
    public ConsentStream<LoginResult> registrationObservable() {
        return new ErrorScreen<>(mView.getViewContext(), null, LegacyAppMessageActivity.class, "errorResponse", globalSettings);
    }

    @Override
    public ConsentStream<LoginResult> serviceObservable() {
        return new DefaultStream<>(mView.getViewContext(), null);
    }

    @Override
    public ConsentStream<DiscoverServicesResponse> discoverServicesObservable() {
        DetailsViewFactory.getInstance();
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public ConsentStream<DiscoverServicesResponse> discoverServicesResult() {
        return new ServiceDiscoveryStream<>(mView.getViewContext());
    }


    @Override
    public void showDiscoveredServices(DiscoverServicesResponse response) {
        // Records the number of added services, with 0 for a null list, and the response message
        // as the error parameter. Example: three added services give count "3". The central access
        // token is removed before the view or router is updated.
        mInteractor.setRememberMe(false);

        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("label", LoginType.username.name());
        List<ServiceAsset> addedServices = response.getAddedServices();
        event.params.put("count", Integer.toString(addedServices != null ? response.getAddedServices().size() : 0));
        event.params.put("error", response.getMessage());
        String flow = mView.hasFocus() ? "Connect Service via Login" : "Onboarding";
        analytics.trackEvent(flow, "service_added_successfully", event);

        cmsDataManager.removeCentralAccessToken();

        // When enabled, only the checkbox is updated. Otherwise both lists are routed on, a null
        // list as an empty one.
        if (mView.isEnabled()) {
            mView.setChecked(response.getAddedServices() != null && !response.getAddedServices().isEmpty());
        } else {
            mRouter.showServiceChanges(toManageableAssets(response.getAddedServices()),
                    toManageableAssets(response.getNonAddedServices()));
        }
    }

    /**
     * Maps one entry per input and keeps the order. A null list maps to an empty list.
     */
    private List<IManageableAsset> toManageableAssets(List<ServiceAsset> serviceAssets) {
        // A new list is returned on every call, so callers may change it freely.
        List<IManageableAsset> result = new ArrayList<>();
        if (serviceAssets == null) {
            return result;
        }

        for (ServiceAsset assetDomain : serviceAssets) {
            result.add(assetMapper.map(assetDomain));
        }

        return result;
    }

    static void access$5300(LoginFormPresenter presenter, boolean enabled) {
        presenter.mView.setEnabled(enabled);
    }

    /**
     * Unboxes the item for BooleanPredicate, so only true passes the filter in onCreate; a null
     * Boolean would throw NullPointerException here.
     */
    static boolean access$5400(Boolean value) {
        return value;
    }

    /**
     * Runs for each true form-valid emission. It does nothing when the interactor is null.
     * Otherwise it tracks login_details_provided under the flow label chosen by hasFocus, then
     * submits the email and password values. It uses submitLogin in the connect-service flow and
     * submitCredentials on the plain form. Declared crypto exceptions propagate to
     * LoginResultConsumer2.
     */
    static void access$5500(LoginFormPresenter presenter) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        if (presenter.mInteractor != null) {
            String action = "login_details_provided";
            String flow;
            if (presenter.mView.hasFocus()) {
                flow = "Connect Service via Login";
            } else {
                flow = "Onboarding";
            }
            AnalyticsEvent event = new AnalyticsEvent();
            event.params.put("label", LoginType.username.name());
            presenter.analytics.trackEvent(flow, action, event);
            if (presenter.mView.hasFocus()) {
                presenter.mInteractor.submitLogin(presenter.mView.getEmailField().getValue(), presenter.mView.getPasswordField().getValue());
            } else {
                presenter.mInteractor.submitCredentials(presenter.mView.getEmailField().getValue(), presenter.mView.getPasswordField().getValue());
            }
        }
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        // Returns null unless the throwable is a RetrofitException with an error body.
        if ((throwable instanceof RetrofitException)) {
            RetrofitException exception = (RetrofitException) throwable;
            if (exception.errorResponse != null) {
                String message = exception.errorResponse.getMessage();
                // An empty backend message is reported as an empty string
                if (message == null || message.isEmpty()) {
                    return "";
                }
                // For a non-empty message, the value is read again from the error response and
                // returned as is.
                return exception.errorResponse.getMessage();
            }
        }

        return null;
    }
}
