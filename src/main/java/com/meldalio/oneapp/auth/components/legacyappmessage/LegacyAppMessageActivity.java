/*
 * Shows a message screen with a description, an optional download offer and login/register
 * buttons, driven by a presenter through the LegacyAppMessageView contract. initPresenter injects
 * dependencies and attaches this view to the builder. setView then inflates the layout, binds the
 * view fields and wires each button to a click listener. The static click methods forward each tap
 * to the matching presenter call. The presenter sets the screen's state through setDescription,
 * setDownloadInfo, setDownloadVisible and setLoginRegState, and can read the ErrorResponse carried
 * by the launching intent.
 */
package com.meldalio.oneapp.auth.components.legacyappmessage;

import android.text.SpannedString;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.DownloadClickListener;
import javax.inject.Inject;
import app.resources.LegacyAppMessageContract;
import app.resources.LoginClickListener;
import app.R;
import app.resources.RegisterClickListener;
import app.resources.StringUtils;

public class LegacyAppMessageActivity extends BaseActivity<LegacyAppMessageContract.LegacyAppMessagePresenter> implements LegacyAppMessageContract.LegacyAppMessageView {
    @BindView(R.id.description_text)
    TextView mDescriptionText;
    @BindView(R.id.download_button)
    AppButton mDownloadButton;
    @BindView(R.id.download_cta_text)
    TextView mDownloadCtaText;
    @BindView(R.id.login_button)
    AppButton mLoginButton;
    @BindView(R.id.login_reg_cta_text)
    TextView mLoginRegCtaText;
    @Inject
    public AuthBuilder mBuilder;
    @BindView(R.id.register_button)
    AppButton mRegisterButton;

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Injection must run first, because attachLegacyAppMessageView is called on the injected
        // mBuilder, which stays null until then.
        this.mBuilder.attachLegacyAppMessageView((LegacyAppMessageContract.LegacyAppMessageView) this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_legacy_app_message);
        // Binding must follow setContentView so the ids resolve in the inflated layout. It must
        // also come before the listener calls below, which use the bound buttons.
        ButterKnife.bind(this);
        this.mDownloadButton.setOnClickListener(new DownloadClickListener(this));
        this.mLoginButton.setOnClickListener(new LoginClickListener(this));
        this.mRegisterButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    public int toolbarContentHeight() {
        return getResources().getDimensionPixelSize(R.dimen.toolbar_content_height);
    }

    @Override
    public final ErrorResponse getErrorResponse() {
        // Returns null when the intent carries no "errorResponse" extra.
        return (ErrorResponse) getIntent().getSerializableExtra("errorResponse");
    }

    public static void onDownloadClick(LegacyAppMessageActivity legacyAppMessageActivity) {
        legacyAppMessageActivity.mPresenter.onDownloadClicked();
    }

    public static void onLoginClick(LegacyAppMessageActivity legacyAppMessageActivity) {
        legacyAppMessageActivity.mPresenter.onLoginClicked();
    }

    public static void onRegisterClick(LegacyAppMessageActivity legacyAppMessageActivity) {
        legacyAppMessageActivity.mPresenter.onRegisterClicked();
    }

    @Override
    public final void setDownloadVisible(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button gives up its space.
        // setDownloadInfo also sets this button's visibility, so whichever call runs last wins.
        this.mDownloadButton.setVisibility(z ? 0 : 8);
    }

    @Override
    public final void setLoginRegState(boolean z) {
        // true shows the combined login-and-register prompt plus the register button; false
        // switches to the login-only prompt and removes the register button.
        if (z) {
            this.mLoginRegCtaText.setText(this.mLanguageService.getString(R.string.legacy_app_message_login_register_cta, new Object[0]));
            this.mRegisterButton.setVisibility(0);
            return;
        }
        this.mLoginRegCtaText.setText(this.mLanguageService.getString(R.string.legacy_app_message_login_cta, new Object[0]));
        this.mRegisterButton.setVisibility(8);
    }

    @Override
    public final void setDownloadInfo(String str) {
        // An empty value hides both the prompt and the button. Otherwise str is passed as the
        // format argument to both strings, so the prompt and the button label always show the same
        // value.
        if (StringUtils.isEmpty(str)) {
            this.mDownloadCtaText.setVisibility(8);
            this.mDownloadButton.setVisibility(8);
            return;
        }
        this.mDownloadCtaText.setVisibility(0);
        this.mDownloadButton.setVisibility(0);
        this.mDownloadCtaText.setText(this.mLanguageService.getString(R.string.legacy_app_message_download_cta, str));
        this.mDownloadButton.setText(this.mLanguageService.getString(R.string.legacy_app_message_download_button, str));
    }

    @Override
    public void initToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public final void setDescription(CharSequence charSequence) {
        CharSequence spannedString;

        // Empty text hides the view but leaves its previous text in place.
        if (StringUtils.isEmpty(charSequence)) {
            this.mDescriptionText.setVisibility(8);
            return;
        }
        this.mDescriptionText.setVisibility(0);
        TextView textView = this.mDescriptionText;
        String valueOf = charSequence.toString();
        if (valueOf == null) {
            spannedString = new SpannedString("");
        } else {
            // Swaps strong and em tags for b and i before parsing; for example
            // "<strong>Hi</strong>" becomes "<b>Hi</b>" and renders as bold.
            spannedString = new HtmlSpanner().fromHtml(valueOf.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>", "</i>"));
        }
        textView.setText(spannedString);
    }
}
