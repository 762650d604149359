/*
 * Turns each choice on the login method selector into navigation, picking the destination by
 * whether the hosting context is the connect-service selector activity. In that activity the
 * password and one-time-code choices start activities for a result under REQUEST_CONNECT_SERVICE.
 * Elsewhere, and for the other screen choices, a fragment is pushed through the fragment callback
 * inherited from BaseRouter. Facebook sign-in, purchase links and the error toast behave the same
 * in both contexts.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment;
import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;
import com.meldalio.oneapp.auth.components.login.LoginFragment;
import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationFragment;

import java.util.Arrays;

/**
 * Router of the login method selector. On the auth landing the chosen method's screen replaces
 * the selector in the landing; inside the connect-service flow (the selector activity) the
 * method's connect-service screen opens for a result, which the selector hands back to its
 * caller.
 */
public final class LoginMethodSelectorRouter extends BaseRouter implements LoginMethodSelectorContract.Router {
    /**
     * Request code of the screens opened from the connect-service selector; their OK result
     * closes the selector with the same result.
     */
    public static final int REQUEST_CONNECT_SERVICE = 1;

    /**
     * Used only for its language service, which supplies the localized social login error text.
     */
    private final AuthBuilder authBuilder;

    public LoginMethodSelectorRouter(Context context, AuthBuilder authBuilder) {
        super(context);
        this.authBuilder = authBuilder;
        // The Facebook SDK is set up at construction, so it is ready before startFacebookLogin
        // calls the LoginManager.
        FacebookLogin.ensureInitialized(context);
    }

    /**
     * True only when the router was built with the connect-service selector activity as its
     * context; the casts of mContext to Activity in the two connect-service branches rely on this
     * check.
     */
    private boolean isConnectServiceFlow() {
        return mContext instanceof ConnectServiceLoginMethodSelectorActivity;
    }

    @Override
    public void openLoginForm(boolean discoverServices, boolean addNewServiceWithReturnFlow) {
        // Connect-service flow: the same two flags travel as intent extras, and the result comes
        // back to the selector activity under REQUEST_CONNECT_SERVICE.
        if (isConnectServiceFlow()) {
            Intent intent = new Intent(mContext, ConnectServiceLoginActivity.class)
                    .putExtra("Param.DiscoverServices", discoverServices)
                    .putExtra("addNewServiceWithReturnFlow", addNewServiceWithReturnFlow);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONNECT_SERVICE);
            // Returning here keeps the landing fragment from also being pushed on top of the
            // started activity.
            return;
        }
        // On the auth landing the flags go as fragment arguments, under the same keys as the
        // intent extras above.
        Bundle arguments = new Bundle();
        arguments.putBoolean("Param.DiscoverServices", discoverServices);
        arguments.putBoolean("addNewServiceWithReturnFlow", addNewServiceWithReturnFlow);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(arguments);
        mFragmentCallback.openFragment(fragment, true);
    }

    @Override
    public void openOtpLogin(boolean email) {
        // Mirrors openLoginForm: the email flag is passed unchanged to AuthBuilder's factory for
        // whichever variant is opened.
        if (isConnectServiceFlow()) {
            ((Activity) mContext).startActivityForResult(AuthBuilder.createConnectServiceOtpIntent(mContext, email), REQUEST_CONNECT_SERVICE);
            return;
        }
        mFragmentCallback.openFragment(AuthBuilder.createOtpLoginFragment(email), true);
    }

    @Override
    public void openAutomaticLogin(boolean imsi) {
        // Automatic login has no connect-service variant; it is always pushed as a fragment, even
        // inside the selector activity.
        mFragmentCallback.openFragment(AuthBuilder.createAutomaticLoginFragment(imsi), true);
    }

    @Override
    public void startFacebookLogin() {
        // Casts the context to Activity without the flow check, so this call requires the router
        // to be hosted by an Activity.
        LoginManager.getInstance().logInWithReadPermissions((Activity) mContext, Arrays.asList(FacebookLogin.PERMISSIONS));
    }

    @Override
    public void openSocialLogin() {
        mFragmentCallback.openFragment(new SocialLoginConfirmationFragment(), true);
    }

    @Override
    public void openRegistration() {
        mFragmentCallback.openFragment(AuthBuilder.createStartFragment(), true);
    }

    @Override
    public void openGreenfield() {
        mFragmentCallback.openFragment(new OnboardingFragment(), true);
    }

    @Override
    public void openPurchase(String url) {
        // The purchase page opens as a separate activity built by ContextualHelpFactory for the
        // given url, with no result expected.
        mContext.startActivity(ContextualHelpFactory.createServiceIntent(mContext, url));
    }

    @Override
    public void showLoginError() {
        // Shows a long toast with the localized message; no navigation happens.
        Toast.makeText(mContext, authBuilder.languageService.getString(R.string.social_login_error_message), Toast.LENGTH_LONG).show();
    }
}
