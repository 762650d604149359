/*
 * Shared form for connecting a company's services, with an identifier field, a secret field, an
 * error line and a submit button. After injection it attaches to the presenter. setView finds the
 * views, sets the common texts and lets the subclass label and configure both fields. The
 * presenter works on the fields through the returned Countdown and FormInput views. An OK result
 * from an outcome screen is passed up and closes the form.
 */
package com.meldalio.oneapp.auth.components.connectservice.company.view;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.CompanyConnectContract;
import app.resources.CompanyConnectRouterImpl;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.R;

/**
 * The form that connects a company's services; the subclass names how the company is identified.
 * The outcome screens open for a result, which is handed back when the flow was started for one.
 */
public abstract class BaseCompanyConnectActivity extends BaseActivity<CompanyConnectContract.Presenter>
        implements CompanyConnectContract.View {
    /**
     * Set by the subclass's inject, which must run before it is used.
     */
    @Inject
    public AuthBuilder mAuthBuilder;

    protected TextView mTitle;
    protected TextView mDescription;
    protected AppEditText mIdentifier;
    protected AppEditText mSecret;
    protected TextView mError;
    protected SubmitButton mSubmit;

    /**
     * Members injection through the component, for the concrete screen.
     */
    protected abstract void inject();

    @Override
    protected void initPresenter() {
        // Injection comes first because attaching needs mAuthBuilder.
        inject();
        mAuthBuilder.attachCompanyConnectView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_connect_service_company);
        mTitle = findViewById(R.id.connect_company_title);
        mDescription = findViewById(R.id.connect_company_description);
        mIdentifier = findViewById(R.id.connect_company_identifier);
        mSecret = findViewById(R.id.connect_company_secret);
        mError = findViewById(R.id.connect_company_error);
        mSubmit = findViewById(R.id.connect_company_submit);
        mTitle.setText(mLanguageService.getText(R.string.connect_service_company_title));
        mSubmit.setText(mLanguageService.getText(R.string.connect_service_continue));
        // Runs after every view is found and the title is set, so subclasses can use mDescription,
        // mIdentifier and mSecret.
        setUpFields();
    }

    /**
     * Labels and keyboards of the two fields for the company method.
     */
    protected abstract void setUpFields();

    protected void setSecretVisible(boolean visible) {
        // GONE also removes the field's space from the layout.
        mSecret.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setPasswordInput(AppEditText field) {
        // The password variation masks the typed characters.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void screenCachingPrevention() {
        // The form holds credentials.
        secureWindow();
    }

    /**
     * The presenter reaches the fields only through the Countdown and FormInput types returned
     * here.
     */
    @Override
    public Countdown getIdentifierField() {
        return mIdentifier;
    }

    @Override
    public Countdown getSecretField() {
        return mSecret;
    }

    @Override
    public FormInput getSubmitButton() {
        return mSubmit;
    }

    @Override
    public void showError(CharSequence message) {
        mError.setText(message);
        // Null or empty text hides the error line; any other text shows it.
        mError.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result to REQUEST_RESULT is passed up with its data and closes the form; any
        // other result leaves the form open.
        if (requestCode == CompanyConnectRouterImpl.REQUEST_RESULT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
