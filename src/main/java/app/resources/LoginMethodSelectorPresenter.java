/*
 * Wires the interactor's enabled flags into the selector list in onCreate: two combineLatest
 * stages build the entries, credential methods first, then Facebook and the network entry, and
 * each rebuilt list reaches the view on the main thread. The same onCreate sets the landing-only
 * buttons and, for an auto-login opening, routes straight to the network sign-in. Each entry holds
 * a method reference to a click handler here, which records the choice in analytics and then asks
 * the router for the matching screen.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.authinterface.cms.enums.AutoAuthMethod;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the login method selector: lists the sign-in methods the CMS auth settings enable
 * (user name and password, e-mail and SMS one-time PINs, Facebook, sign-in by the mobile network)
 * and opens the screen of the chosen one. Registration, greenfield onboarding and the purchase
 * link are offered on the landing only, not inside the connect-service flow.
 */
public final class LoginMethodSelectorPresenter
        extends BasePresenter<LoginMethodSelectorContract.LoginFormView, LoginMethodSelectorContract.Router, LoginContracts.LoginMethodsProvider>
        implements LoginMethodSelectorContract.LoginView, LoginContracts.LoginView {
    /**
     * Read in onCreate and again at each automatic-login tap, so the tap uses the settings current
     * at that moment.
     */
    private final IAuthSettingsProvider authSettingsProvider;
    private final AnalyticsTracker2 analyticsTracker;

    public LoginMethodSelectorPresenter(LoginMethodSelectorContract.LoginFormView view,
                                        LoginContracts.LoginMethodsProvider interactor,
                                        LoginMethodSelectorContract.Router router,
                                        IAuthSettingsProvider authSettingsProvider,
                                        AnalyticsTracker2 analyticsTracker) {
        super(view, router, interactor);
        this.authSettingsProvider = authSettingsProvider;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IAuthSettings authSettings = authSettingsProvider.getAuthSettings();
        // Landing means outside the connect-service flow; it gates registration, greenfield,
        // purchase and the automatic sign-in below.
        boolean landing = !mView.isDiscoverServices();
        mView.setRegisterButtonVisible(landing && authSettings.isRegistrationEnabled());
        mView.setGreenfieldVisible(landing && authSettings.getGreenfieldSetting() != null);
        if (landing && mInteractor.isPurchaseCtaLinkAvailable()) {
            mView.showPurchaseContainer();
        }
        // combineLatest emits only once each of the three flags has emitted, then again whenever
        // any one changes, each time building a fresh list.
        Observable<List<LoginMethodItem>> credentialMethods = Observable.combineLatest(
                mInteractor.isUsernameEnabled(), mInteractor.isEmailOtpEnabled(), mInteractor.isSmsOtpEnabled(),
                new CombineBooleansFunction(this));
        // Example: username and SMS enabled, e-mail, Facebook and automatic disabled, IMSI enabled
        // gives the entries username, SMS, IMSI in that order.
        Observable<List<LoginMethodItem>> loginMethods = Observable.combineLatest(credentialMethods,
                mInteractor.isFacebookEnabled(), mInteractor.isAutomaticAuthenticationEnabled(), mInteractor.isImsiEnabled(),
                this::addNetworkMethods);
        // An error from any flag source is logged and ends this subscription, after which the list
        // stops updating.
        mCompositeDisposable.add(loginMethods.observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::setLoginMethods, Logger3::logError));
        // Opened for an automatic sign-in: the mobile network signs the user in when the settings
        // allow it.
        if (landing && mView.isAutoLogin()) {
            // filter drops false values, so nothing opens until the flag reports true; the IMSI
            // choice comes from the settings read at the top of onCreate.
            mCompositeDisposable.add(mInteractor.isAutomaticAuthenticationEnabled()
                    .filter(Boolean::booleanValue)
                    .subscribe(enabled -> mRouter.openAutomaticLogin(authSettings.getAutomaticAuthenticationMethod() == AutoAuthMethod.IMSI),
                            Logger3::logError));
        }
    }

    /**
     * The entries for the three sign-in methods with credentials, in this order: user name and
     * password, e-mail PIN, SMS PIN.
     */
    static List<LoginMethodItem> access$5300(LoginMethodSelectorPresenter presenter, Boolean usernameEnabled, Boolean emailOtpEnabled, Boolean smsOtpEnabled) {
        // Each entry's action is a method reference to the presenter's click handler, so selecting
        // it tracks and routes like a direct call.
        List<LoginMethodItem> items = new ArrayList<>();
        if (usernameEnabled) {
            items.add(new LoginMethodItem(LoginType.username, R.string.login_method_username, presenter::onUsernameLoginClicked));
        }
        if (emailOtpEnabled) {
            items.add(new LoginMethodItem(LoginType.email, R.string.login_method_email, presenter::onEmailLoginClicked));
        }
        if (smsOtpEnabled) {
            items.add(new LoginMethodItem(LoginType.sms, R.string.login_method_sms, presenter::onSmsLoginClicked));
        }
        return items;
    }

    /**
     * Appends Facebook and the sign-in by the mobile network to the credential methods. The
     * network entry is offered once, by IMSI when only that is enabled.
     */
    private List<LoginMethodItem> addNetworkMethods(List<LoginMethodItem> credentialMethods, Boolean facebookEnabled,
                                                    Boolean automaticEnabled, Boolean imsiEnabled) {
        // Copies the credential list because combineLatest passes the same list again whenever
        // only a later flag changes; appending to it in place would add the Facebook or network
        // entries twice.
        List<LoginMethodItem> items = new ArrayList<>(credentialMethods);
        if (facebookEnabled) {
            items.add(new LoginMethodItem(LoginType.social, R.string.login_method_facebook, this::onFacebookLoginClicked));
        }
        // When both the automatic and IMSI flags are true only the automatic entry appears, and
        // its handler decides at tap time whether to use IMSI.
        if (automaticEnabled) {
            items.add(new LoginMethodItem(LoginType.headerEnrichment, R.string.login_method_automatic, this::onAutomaticLoginClicked));
        } else if (imsiEnabled) {
            items.add(new LoginMethodItem(LoginType.imsi, R.string.login_method_automatic, this::onImsiLoginClicked));
        }
        return items;
    }

    private void trackSelection(LoginType type) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("label", type.name());
        // The category depends on the flow and the label is the enum constant's name, for example
        // sms for the SMS PIN.
        analyticsTracker.trackEvent(mView.isDiscoverServices() ? "Connect Service via Login" : "Onboarding", "login_option_selected", event);
    }

    @Override
    public void onUsernameLoginClicked() {
        trackSelection(LoginType.username);
        // Only the user name form receives the flow flags; the PIN and network routes take just
        // the method choice.
        mRouter.openLoginForm(mView.isDiscoverServices(), mView.isAddNewServiceWithReturnFlow());
    }

    @Override
    public void onEmailLoginClicked() {
        trackSelection(LoginType.email);
        mRouter.openOtpLogin(true);
    }

    @Override
    public void onFacebookLoginClicked() {
        trackSelection(LoginType.social);
        mRouter.startFacebookLogin();
    }

    @Override
    public void onSmsLoginClicked() {
        trackSelection(LoginType.sms);
        mRouter.openOtpLogin(false);
    }

    @Override
    public void onImsiLoginClicked() {
        trackSelection(LoginType.imsi);
        // The IMSI entry always asks for the IMSI variant, unlike the automatic entry below.
        mRouter.openAutomaticLogin(true);
    }

    private void onAutomaticLoginClicked() {
        trackSelection(LoginType.headerEnrichment);
        mRouter.openAutomaticLogin(authSettingsProvider.getAuthSettings().getAutomaticAuthenticationMethod() == AutoAuthMethod.IMSI);
    }

    @Override
    public void onLoginSuccess() {
        // The Facebook result handlers route without an analytics event.
        mRouter.openSocialLogin();
    }

    @Override
    public void onLoginError() {
        mRouter.showLoginError();
    }

    @Override
    public void onRegisterClicked() {
        // These buttons send plain named events instead of trackSelection, so no flow category or
        // label is recorded.
        analyticsTracker.track("registration_selected");
        mRouter.openRegistration();
    }

    @Override
    public void onPurchaseClicked() {
        analyticsTracker.track("purchase_selected");
        // The link is read from the interactor at tap time, not kept from onCreate.
        mRouter.openPurchase(mInteractor.getPurchaseCtaLink());
    }

    @Override
    public void onGreenfieldClicked() {
        analyticsTracker.track("greenfield_selected");
        mRouter.openGreenfield();
    }
}
