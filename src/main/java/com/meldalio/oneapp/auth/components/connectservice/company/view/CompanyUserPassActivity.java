/*
 * Connects a company account's services in one step with username and password. Both fields are
 * shown from the start, the password is masked, and showPinStep does nothing.
 */
package com.meldalio.oneapp.auth.components.connectservice.company.view;

import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;

import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;

/**
 * Connects the services of a company's account, given by its username and password.
 */
public class CompanyUserPassActivity extends BaseCompanyConnectActivity {

    @Override
    protected void inject() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
    }

    @Override
    public IConnectServiceSettings.CompanyMethod getMethod() {
        return IConnectServiceSettings.CompanyMethod.USERNAMEPASS;
    }

    @Override
    protected void setUpFields() {
        mDescription.setText(mLanguageService.getText(R.string.connect_service_company_account_description));
        mIdentifier.setLabel(mLanguageService.getText(R.string.connect_service_company_username_label));
        mSecret.setLabel(mLanguageService.getText(R.string.connect_service_company_password_label));
        // Only the secret is masked; the identifier keeps its default input type.
        setPasswordInput(mSecret);
        // Shown from the start, unlike the PIT form.
        setSecretVisible(true);
    }

    /**
     * The account form has a single step.
     */
    @Override
    public void showPinStep() {
    }
}
