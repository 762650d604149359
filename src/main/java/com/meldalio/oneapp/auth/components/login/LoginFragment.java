/*
 * Login form fragment that serves the same LoginScreenView contract as the activity screen, with
 * an extra access-restricted mode chosen by fragment arguments. initPresenter injects and attaches
 * this view. When "Param.ACCESS_RESTRICTED" is set, onViewCreated swaps in the restricted texts,
 * locks the user name and enters a loading state. It then either fills in the user name or asks
 * the presenter to open registration. setLoadingState and setUserNameEditable hold the form's
 * input state, and the presenter changes it through setUserName and setProgressVisible.
 */
package com.meldalio.oneapp.auth.components.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.AuthContracts;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.FormInput;
import javax.inject.Inject;
import app.resources.LoginEditorActionListener;
import app.resources.LoginFragmentClickListener;
import app.resources.LoginFragmentForgotClickListener;
import app.resources.LoginFragmentRegisterClickListener;
import app.R;

public class LoginFragment extends BaseFragment3<AuthContracts.ServiceConnectView> implements AuthContracts.LoginScreenView {
    @BindView(R.id.card_login_mail)
    FrameLayout mCardLoginMail;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.forgot_credentials_button)
    AppButton mForgotCredentialsBtn;
    @BindView(R.id.illustration_view)
    ImageView mIllustrationView;
    @BindView(R.id.login_button)
    SubmitButton mLoginBtn;
    @BindView(R.id.password)
    AppEditText mPassword;
    @BindView(R.id.progress_bar)
    AppProgressBar mProgressBar;
    @BindView(R.id.skip_button)
    SubmitButton mSkipBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_transparent)
    OnboardingToolbar mToolbarTransparent;
    @Inject
    public AuthBuilder mBuilder;
    @BindView(R.id.user_name)
    AppEditText mUserName;

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Injection must run first so that mBuilder is non-null here.
        this.mBuilder.attachLoginView(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login, viewGroup, false);
    }

    @Override
    public final CharSequence getToolbarTitle() {
        return this.mLanguageService.getString(R.string.login_title, new Object[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The whole restricted branch is skipped when arguments are missing or the flag is false.
        // Only the listener wiring after it runs in every case.
        if (getArguments() != null && getArguments().getBoolean("Param.ACCESS_RESTRICTED", false)) {
            this.mPresenter.setLoadingState(Boolean.valueOf(true));
            this.mIllustrationView.setImageResource(R.drawable.illustration_access_restricted);
            this.mTitle.setText(this.mLanguageService.getString(R.string.login_access_restricted_title, new Object[0]));
            this.mDescription.setText(this.mLanguageService.getString(R.string.login_access_restricted_description, new Object[0]));
            this.mUserName.setLabel(this.mLanguageService.getString(R.string.login_access_restricted_username_label, new Object[0]));
            this.mUserName.setHint(this.mLanguageService.getString(R.string.login_access_restricted_username_hint, new Object[0]));
            this.mPassword.setLabel(this.mLanguageService.getString(R.string.login_access_restricted_password_label, new Object[0]));
            this.mPassword.setHint(this.mLanguageService.getString(R.string.login_access_restricted_password_hint, new Object[0]));
            // Shows the progress bar and blocks password entry until a branch below decides
            // otherwise.
            setLoadingState(true);
            // When connected, any passed user name is filled in, the forgot button is hidden but
            // keeps its space, and the presenter moves to registration. When not connected, the
            // forgot button is shown. With no user name the presenter opens registration;
            // otherwise the name is filled in and loading ends so the password can be typed.
            if (this.mPresenter.isServiceConnected()) {
                // getString with a default returns "" for a missing key, so a missing user name
                // and an empty one take the same path.
                if ((getArguments() != null ? getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "") : "")!=null && !(getArguments() != null ? getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "") : "").isEmpty()) {
                    setUserName(getArguments() != null ? getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "") : "");
                }
                // 4 is View.INVISIBLE, which hides the button but keeps its layout space.
                this.mForgotCredentialsBtn.setVisibility(4);
                this.mPresenter.openRegistration();
            } else {
                this.mForgotCredentialsBtn.setVisibility(0);
                this.mForgotCredentialsBtn.setText(this.mLanguageService.getString(R.string.login_forgot_credentials, new Object[0]));
                if ((getArguments() != null ? getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "") : "")==null || (getArguments() != null ? getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "") : "").isEmpty()) {
                    this.mPresenter.openRegistration();
                } else {
                    setUserName(getArguments() != null ? getArguments().getString("Param.ACCESS_RESTRICTED_USERNAME", "") : "");
                    // Within this method, only this path ends loading, which re-enables the
                    // password field with password input.
                    setLoadingState(false);
                }
            }
            this.mSkipBtn.setVisibility(0);
            // Locks the user name in every restricted case, including those where no name was
            // passed and setUserName never ran.
            setUserNameEditable(false);
            this.mSkipBtn.setOnClickListener(new LoginFragmentForgotClickListener(this));
        }
        // These listeners and secureWindow apply in every mode, restricted or not.
        this.mToolbarTransparent.setNavigationOnClickListener(new LoginFragmentClickListener(this));
        this.mForgotCredentialsBtn.setOnClickListener(new LoginFragmentRegisterClickListener(this));
        secureWindow();
        this.mPassword.setOnEditorActionListener(new LoginEditorActionListener(this));
    }

    /**
     * Also switches the input type: ALPHANUMERIC when editable, and 0 (InputType.TYPE_NULL) when
     * locked, so a locked field takes no keyboard text.
     */
    private void setUserNameEditable(boolean z) {
        this.mUserName.setEnabled(z);
        this.mUserName.setFocusable(z);
        if (z) {
            this.mUserName.setInputType(KeyboardType.ALPHANUMERIC);
        } else {
            this.mUserName.setInputType(0);
        }
    }

    public static void onBackClick(LoginFragment loginFragment) {
        loginFragment.navigateBack();
    }

    public static void onForgotCredentialsClick(LoginFragment loginFragment) {
        loginFragment.mPresenter.goBack();
    }

    public static boolean onPasswordEditorAction(LoginFragment loginFragment, int i) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            loginFragment.mPresenter.showCompletion();
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after showCompletion.
        return false;
    }

    public static void onSkipClick(LoginFragment loginFragment) {
        loginFragment.mPresenter.showSuccess();
    }

    /**
     * true shows the progress bar and blocks the password field with input type 0. false hides the
     * bar (8 is GONE) and restores input type 128, the password text variation. For example,
     * setLoadingState(false) gives visibility 8, enabled true and input type 128.
     */
    private void setLoadingState(boolean z) {
        int i = 0;
        this.mProgressBar.setVisibility(z ? 0 : 8);
        this.mPassword.setEnabled(!z);
        AppEditText appEditText = this.mPassword;
        if (!z) {
            i = 128;
        }
        appEditText.setInputType(i);
    }

    @Override
    public final Countdown getPasswordField() {
        return this.mPassword;
    }

    @Override
    public final boolean hasFocus() {
        // Without arguments the discover flag counts as false; isEnabled and isAccessRestricted
        // below do the same.
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean("Param.DiscoverServices", false);
    }

    @Override
    public final boolean isEnabled() {
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean("addNewServiceWithReturnFlow", false);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Does nothing in the fragment, whereas the activity version sets a result and finishes.
     */
    @Override
    public final void setChecked(Boolean bool) {
    }

    @Override
    public final FormInput getActionBarView() {
        return this.mLoginBtn;
    }

    @Override
    public final Countdown getEmailField() {
        return this.mUserName;
    }

    @Override
    public final View getIllustrationView() {
        return this.mIllustrationView;
    }

    @Override
    public final boolean isAccessRestricted() {
        if (getArguments() == null) {
            return false;
        }
        return getArguments().getBoolean("Param.ACCESS_RESTRICTED", false);
    }

    @Override
    public final void setEnabled(boolean z) {
        this.mForgotCredentialsBtn.setEnabled(z);
    }

    @Override
    public final void setMessage(CharSequence charSequence) {
        this.mUserName.setError(charSequence);
        this.mPassword.setError(charSequence);
    }

    @Override
    public final void setUserName(String str) {
        // Keeps an existing name when an empty one arrives. With "user1" in the field,
        // setUserName("") returns without change, while setUserName("user2") replaces the text and
        // locks the field. str must not be null, since isEmpty is called on it.
        if (!this.mUserName.getText().toString().isEmpty() && str.isEmpty()) {
            return;
        }
        this.mUserName.setText(str);
        setUserNameEditable(str.isEmpty());
    }

    @Override
    public final void setForgotCredentialsVisible(boolean z) {
        this.mForgotCredentialsBtn.setVisibility(z ? 0 : 8);
    }

    @Override
    public final void setProgressVisible(boolean z) {
        // Always ends loading and shows the forgot button; z only chooses between the alternative
        // label and the standard one.
        setLoadingState(false);
        this.mForgotCredentialsBtn.setVisibility(0);
        if (z) {
            this.mForgotCredentialsBtn.setText(this.mLanguageService.getString(R.string.login_forgot_credentials_alternative, new Object[0]));
        } else {
            this.mForgotCredentialsBtn.setText(this.mLanguageService.getString(R.string.login_forgot_credentials, new Object[0]));
        }
    }

    @Override
    public final String getText() {
        // Reads the label through the button's textView field, not through a getText on the button
        // itself.
        return this.mForgotCredentialsBtn.textView.getText().toString();
    }
}
