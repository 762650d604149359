/*
 * Each open method builds one screen. The four sign-in screens are fragments handed to the
 * landing's fragment callback with false. The no-public-key error is a separate activity started
 * from the context.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldalio.oneapp.auth.components.login.LoginFragment;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;
import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;

/**
 * Router of the auth landing: the first sign-in screen goes into the landing without a back
 * stack entry, so back from it leaves the landing.
 */
public final class AuthLandingRouter extends BaseRouter implements AuthLandingContract.Router {

    public AuthLandingRouter(Context context) {
        super(context);
    }

    @Override
    public void openLoginMethodSelector(boolean autoLogin) {
        Bundle arguments = new Bundle();
        // Passes on the flag the presenter read from the intent, under the same key, so the
        // selector can tell whether to sign in automatically.
        arguments.putBoolean("Param.AutoLogin", autoLogin);
        LoginMethodSelectorFragment fragment = new LoginMethodSelectorFragment();
        fragment.setArguments(arguments);
        mFragmentCallback.openFragment(fragment, false);
    }

    @Override
    public void openLoginForm() {
        mFragmentCallback.openFragment(new LoginFragment(), false);
    }

    @Override
    public void openOtpLogin(boolean email) {
        // True opens the e-mail PIN sign-in and false the phone-number one, matching the
        // presenter's Email and Msisdn deep-link branches.
        mFragmentCallback.openFragment(AuthBuilder.createOtpLoginFragment(email), false);
    }

    @Override
    public void openRegistration() {
        mFragmentCallback.openFragment(AuthBuilder.createStartFragment(), false);
    }

    @Override
    public void openNoPublicKeyError() {
        // Only starts the error activity; the presenter finishes the landing itself right after
        // this call.
        mContext.startActivity(new Intent(mContext, NoPublicKeyErrorActivity.class));
    }
}
