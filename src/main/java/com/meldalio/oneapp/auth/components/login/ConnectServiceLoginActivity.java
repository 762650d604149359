/*
 * Login screen for connecting a service, opened as an activity whose intent extras select its
 * behaviour. The "Param.DiscoverServices" extra changes the toolbar title and the analytics
 * screen, and is what hasFocus reports. "addNewServiceWithReturnFlow" is reported through
 * isEnabled. The presenter reads the user name, password and submit button through the contract
 * getters. It answers through setMessage, setEnabled, setForgotCredentialsVisible and setChecked,
 * and setChecked ends the screen with a result.
 */
package com.meldalio.oneapp.auth.components.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.resources.AnalyticsEvent;
import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.AuthContracts;
import app.resources.ComponentContainer;
import app.resources.ConnectServiceClickListener;
import app.resources.Countdown;
import app.resources.FormInput;
import javax.inject.Inject;
import app.R;

public class ConnectServiceLoginActivity extends BaseActivity<AuthContracts.ServiceConnectView> implements AuthContracts.LoginScreenView {
    @BindView(R.id.discover_service_fail_message)
    TextView mDiscoverServiceFailMessage;
    @BindView(R.id.forgot_credentials_button)
    AppButton mForgotCredentialsBtn;
    @BindView(R.id.login_button)
    SubmitButton mLoginBtn;
    @BindView(R.id.password)
    AppEditText mPassword;
    @Inject
    public AuthBuilder mBuilder;
    @BindView(R.id.user_name)
    AppEditText mUserName;

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Injection must run first, so that mBuilder is set before this view is attached.
        this.mBuilder.attachLoginView((AuthContracts.LoginScreenView) this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_connect_service_login);
    }

    @Override
    public void screenCachingPrevention() {
        secureWindow();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needs mForgotCredentialsBtn already bound, so this stays after the super call.
        this.mForgotCredentialsBtn.setOnClickListener(new ConnectServiceClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar supportActionBar = getSupportActionBar();
        // The title changes only when an action bar exists and the discover flag is set; otherwise
        // the default title stays.
        if (supportActionBar!=null && getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            supportActionBar.setTitle(this.mLanguageService.getString(R.string.connect_service_login_title, new Object[0]));
        }
    }

    @Override
    public void logScreenName() {
        // In discover mode, a screen event with its own category and label replaces the default
        // screen logging; super runs only in the other case.
        if (getIntent().getBooleanExtra("Param.DiscoverServices", false)) {
            AnalyticsEvent create = AnalyticsEvent.create();
            create.parameters.put("category", "Connect Service via Login");
            create.parameters.put("label", "Enter Username and Password");
            this.mLazyLoadAnalyticsUtil.get().trackScreen(this, "Enter Username and Password", create);
            return;
        }
        super.logScreenName();
    }

    public static void onForgotCredentialsClicked(ConnectServiceLoginActivity connectServiceLoginActivity) {
        connectServiceLoginActivity.mPresenter.goBack();
    }

    @Override
    public final Countdown getPasswordField() {
        return this.mPassword;
    }

    @Override
    public final boolean hasFocus() {
        // Reports the discover flag, which defaults to false when the extra is missing.
        return getIntent().getBooleanExtra("Param.DiscoverServices", false);
    }

    @Override
    public final boolean isEnabled() {
        // Reports whether the add-service return flow was requested, and is false when the extra
        // is absent.
        return getIntent().getBooleanExtra("addNewServiceWithReturnFlow", false);
    }

    @Override
    public final void setChecked(Boolean bool) {
        Intent intent = new Intent();
        intent.putExtra("addNewServiceResult", bool);
        // -1 is Activity.RESULT_OK. The caller receives the boolean under "addNewServiceResult",
        // and this activity finishes immediately.
        setResult(-1, intent);
        finish();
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
    public final void setEnabled(boolean z) {
        this.mForgotCredentialsBtn.setEnabled(z);
    }

    @Override
    public final void setMessage(CharSequence charSequence) {
        // Shows the same message on both the user name field and the password field.
        this.mUserName.setError(charSequence);
        this.mPassword.setError(charSequence);
    }

    @Override
    public final void setForgotCredentialsVisible(boolean z) {
        this.mForgotCredentialsBtn.setVisibility(z ? 0 : 8);
    }

    @Override
    public final boolean isAccessRestricted() {
        // This screen never runs in access-restricted mode.
        return false;
    }

    @Override
    public final String getText() {
        return this.mForgotCredentialsBtn.getText().toString();
    }

    /**
     * Does nothing here, and neither does setUserName below.
     */
    @Override
    public final void setProgressVisible(boolean z) {
    }

    @Override
    public final void setUserName(String str) {
    }
}
