/*
 * Screen for changing the profile password. It inflates the change-password layout, shows the
 * localized password rules, and gives the presenter its input field, continue button and
 * illustration through the view contract. initPresenter injects mBuilder and attaches this view,
 * and it has to run before onViewCreated uses mPresenter. The skip button's listener is built with
 * this fragment, and the static skip helper cancels through the presenter.
 */
package com.meldalio.oneapp.auth.components.profilepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import java.util.concurrent.atomic.AtomicBoolean;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.FormInput;
import javax.inject.Inject;
import app.resources.ProfilePasswordClickListener;
import app.resources.ProfilePasswordContract;
import app.resources.RatingAppDialog;
import app.resources.ResourceIds2;

public class ProfilePasswordFragment extends BaseFragment3<ProfilePasswordContract.PasswordPresenter> implements ProfilePasswordContract.PasswordView {
    @Inject public AuthBuilder mBuilder;
    @BindView(ResourceIds2.id.auth_button_continue) SubmitButton mContinueButton;
    @BindView(ResourceIds2.id.auth_illustration) ImageView mIllustrationView;
    @BindView(ResourceIds2.id.auth_password_rules_text) TextView mPasswordRulesText;
    @BindView(ResourceIds2.id.auth_pin_value_text) AppEditText mPinValueText;
    @BindView(ResourceIds2.id.auth_button_skip) SubmitButton mSkipButton;
    private RatingAppDialog dialog;
    /**
     * Only skip writes this flag in this class, clearing it.
     */
    private final AtomicBoolean dialogShown = new AtomicBoolean();

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // mBuilder stays null until the inject call above fills it, so injection has to come
        // first.
        this.mBuilder.attach(this);
    }

    @Override
    public final View getIllustrationView() {
        return this.mIllustrationView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(ResourceIds2.layout.auth_fragment_change_password, viewGroup, false);
    }

    @Override
    public final Countdown getFormView() {
        return this.mPinValueText;
    }

    @Override
    public final void showError(CharSequence charSequence) {
        this.mPinValueText.setError(charSequence);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mSkipButton.setOnClickListener(new ProfilePasswordClickListener(this));
        // The rules text comes from the language service instead of the layout, so it follows the
        // current language.
        this.mPasswordRulesText.setText(this.mLanguageService.getText(ResourceIds2.string.onboarding_changepasswordvalidation_text, new Object[0]));
    }

    @Override
    public final FormInput getInputView() {
        return this.mContinueButton;
    }

    @Override
    public final void hideLoading() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public final CharSequence getPasswordHint() {
        // Looks up the localized hint text on each call instead of caching it.
        return this.mLanguageService.getText(ResourceIds2.string.global_password_forpassip, new Object[0]);
    }

    public static void skip(ProfilePasswordFragment fragment) {
        // The presenter hears of the cancel before the flag is cleared.
        fragment.mPresenter.onCancel();
        fragment.dialogShown.set(false);
    }
}
