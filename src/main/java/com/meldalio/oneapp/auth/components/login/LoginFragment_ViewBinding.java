/*
 * Assigns the fragment's eleven bound widgets by looking up their ids under the fragment's root
 * view, and nulls them on unbind. Construction must happen after the fragment layout is inflated,
 * since every lookup is scoped to view. Unbind clears target first, so a second call throws
 * IllegalStateException. The injected builder is never touched here.
 */
package com.meldalio.oneapp.auth.components.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar;

import app.R;
import app.resources.ViewBinder;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind.
     */
    private LoginFragment target;

    public LoginFragment_ViewBinding(LoginFragment loginFragment, View view) {
        this.target = loginFragment;
        loginFragment.mUserName = ViewBinder.findViewAsType(view, R.id.user_name, "field 'mUserName'", AppEditText.class);
        loginFragment.mPassword = ViewBinder.findViewAsType(view, R.id.password, "field 'mPassword'", AppEditText.class);
        loginFragment.mLoginBtn = ViewBinder.findViewAsType(view, R.id.login_button, "field 'mLoginBtn'", SubmitButton.class);
        loginFragment.mSkipBtn = ViewBinder.findViewAsType(view, R.id.skip_button, "field 'mSkipBtn'", SubmitButton.class);
        loginFragment.mTitle = ViewBinder.findViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        loginFragment.mDescription = ViewBinder.findViewAsType(view, R.id.description, "field 'mDescription'", TextView.class);
        loginFragment.mForgotCredentialsBtn = ViewBinder.findViewAsType(view, R.id.forgot_credentials_button, "field 'mForgotCredentialsBtn'", AppButton.class);
        loginFragment.mCardLoginMail = ViewBinder.findViewAsType(view, R.id.card_login_mail, "field 'mCardLoginMail'", FrameLayout.class);
        // LoginFragment attaches its navigation listener to this toolbar on every onViewCreated,
        // so the id must resolve for that call to work.
        loginFragment.mToolbarTransparent = ViewBinder.findViewAsType(view, R.id.toolbar_transparent, "field 'mToolbarTransparent'", OnboardingToolbar.class);
        loginFragment.mIllustrationView = ViewBinder.findViewAsType(view, R.id.illustration_view, "field 'mIllustrationView'", ImageView.class);
        // setLoadingState changes this bar's visibility on every call, so the progress bar id must
        // resolve here.
        loginFragment.mProgressBar = ViewBinder.findViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", AppProgressBar.class);
    }

    public void unbind() {
        LoginFragment loginFragment = this.target;
        if (loginFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above fires on any repeated call.
        this.target = null;
        // After this the fragment's widget fields are all null, so view methods such as
        // setLoadingState must not run until the views are bound again.
        loginFragment.mUserName = null;
        loginFragment.mPassword = null;
        loginFragment.mLoginBtn = null;
        loginFragment.mSkipBtn = null;
        loginFragment.mTitle = null;
        loginFragment.mDescription = null;
        loginFragment.mForgotCredentialsBtn = null;
        loginFragment.mCardLoginMail = null;
        loginFragment.mToolbarTransparent = null;
        loginFragment.mIllustrationView = null;
        loginFragment.mProgressBar = null;
    }
}
