/*
 * Connects a company's services by its tax number in two steps. Both fields take numbers, and the
 * PIN field starts hidden. showPinStep changes the description, locks the tax number and reveals
 * the PIN field.
 */
package com.meldalio.oneapp.auth.components.connectservice.company.view;

import android.text.InputType;

import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;

import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;

/**
 * Connects a company's services by its tax number (PIT): a PIN is sent to the company's contact
 * and entered in the second step.
 */
public class CompanyPitActivity extends BaseCompanyConnectActivity {

    @Override
    protected void inject() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
    }

    @Override
    public IConnectServiceSettings.CompanyMethod getMethod() {
        // Tells the presenter which company method this form uses.
        return IConnectServiceSettings.CompanyMethod.PIT;
    }

    @Override
    protected void setUpFields() {
        mDescription.setText(mLanguageService.getText(R.string.connect_service_company_pit_description));
        mIdentifier.setLabel(mLanguageService.getText(R.string.connect_service_company_pit_label));
        mIdentifier.setInputType(InputType.TYPE_CLASS_NUMBER);
        mSecret.setLabel(mLanguageService.getText(R.string.connect_service_company_pin_label));
        mSecret.setInputType(InputType.TYPE_CLASS_NUMBER);
        setSecretVisible(false);
    }

    @Override
    public void showPinStep() {
        mDescription.setText(mLanguageService.getText(R.string.connect_service_company_pin_sent));
        // Locked so the tax number cannot change after a PIN was sent for it.
        mIdentifier.setEnabled(false);
        // The PIN field appears only in this second step.
        setSecretVisible(true);
    }
}
