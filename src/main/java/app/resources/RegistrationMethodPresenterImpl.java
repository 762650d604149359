/*
 * Reads the CMS auth settings once on create to decide which registration buttons the view shows,
 * and passes a button tap on to the router. A missing level of the settings, or registration
 * switched off, counts as no method enabled.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IMethodSettings;

/**
 * Shows the registration methods the CMS auth settings enable and opens the chosen one.
 */
public final class RegistrationMethodPresenterImpl
        extends BasePresenter<RegistrationMethodContract.View, RegistrationMethodContract.Router, Object>
        implements RegistrationMethodContract.Presenter {

    private final IAuthSettings authSettings;
    private final LanguageService stringProvider;

    public RegistrationMethodPresenterImpl(RegistrationMethodContract.View view, RegistrationMethodContract.Router router,
                                           IAuthSettings authSettings, LanguageService languageService) {
        super(view, router);
        this.authSettings = authSettings;
        this.stringProvider = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null checks cascade: disabled registration skips the method settings entirely, so
        // sms and email both end up false.
        boolean enabled = authSettings != null && authSettings.isRegistrationEnabled();
        IMethodSettings methods = enabled ? authSettings.getMethodsSettings() : null;
        IMethodSettings.ILoginMethods loginMethods = methods != null ? methods.getLoginMethods() : null;
        boolean sms = loginMethods != null && loginMethods.isSmsOtpEnabled();
        boolean email = loginMethods != null && loginMethods.isEmailOtpEnabled();
        mView.setSmsVisible(sms);
        mView.setEmailVisible(email);
        // With neither method enabled both buttons are hidden and the message is shown; e.g.
        // registration switched off gives false, false and this message.
        if (!sms && !email) {
            mView.showNoMethods(stringProvider.getString(R.string.auth_registration_no_methods));
        }
    }

    @Override
    public void onSmsClicked() {
        mRouter.openSmsRegistration();
    }

    @Override
    public void onEmailClicked() {
        mRouter.openEmailRegistration();
    }
}
