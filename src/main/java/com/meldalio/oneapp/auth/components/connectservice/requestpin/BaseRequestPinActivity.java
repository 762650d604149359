/*
 * Collects the number or identifier of the service type named in the intent. setView only fills
 * the texts, so other code hooks into the field through addTextWatcher and reads it through
 * getFormFieldBuilder and isInputValid. isInputValid decides by service type and checks mobile
 * numbers more strictly. showServiceIdError puts a message on the field.
 */
package com.meldalio.oneapp.auth.components.connectservice.requestpin;

import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseRequestPinContracts;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.NameFormatter;
import app.resources.R;
import app.resources.RequestPinContracts;
import app.resources.RequestPinPresenterInterface;

/**
 * First step of connecting a service of a given type: the number or identifier of the service is
 * entered, a PIN is requested for it and entered on BaseEnterPinActivity.
 */
public class BaseRequestPinActivity extends BaseActivity<RequestPinPresenterInterface>
        implements RequestPinContracts.RequestPinView, BaseRequestPinContracts.ServiceIdView {
    /**
     * Same key and format as in BaseEnterPinActivity: the ConnectService enum name.
     */
    public static final String EXTRA_CONNECT_SERVICE = "Param.ConnectService";

    @Inject
    public NameFormatter mPhoneNumberTool;
    @Inject
    public AuthBuilder mAuthBuilder;
    protected TextView mTitle;
    protected TextView mDescription;
    protected AppEditText mServiceIdInput;
    protected SubmitButton mSubmitButton;

    public static Intent createIntent(Context context, ConnectService connectService) {
        Intent intent = new Intent(context, BaseRequestPinActivity.class);
        intent.putExtra(EXTRA_CONNECT_SERVICE, connectService.name());
        return intent;
    }

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Runs after injection, which fills both mAuthBuilder and mPhoneNumberTool.
        mAuthBuilder.attachRequestPinView(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_request_pin);
        mTitle = findViewById(R.id.connect_request_pin_title);
        mDescription = findViewById(R.id.connect_request_pin_description);
        mServiceIdInput = findViewById(R.id.connect_request_pin_input);
        mSubmitButton = findViewById(R.id.connect_request_pin_submit);
        mTitle.setText(mLanguageService.getString(R.string.auth_connect_service_request_pin_title));
        mDescription.setText(mLanguageService.getString(R.string.auth_connect_service_request_pin_description));
    }

    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        mServiceIdInput.addTextChangedListener(textWatcher);
    }

    @Override
    public Countdown getFormFieldBuilder() {
        return mServiceIdInput;
    }

    /**
     * MOBILE when the intent names no service type.
     */
    @Override
    public ConnectService getConnectService() {
        String connectService = getIntent().getStringExtra(EXTRA_CONNECT_SERVICE);
        // A name not in ConnectService makes valueOf throw IllegalArgumentException, and
        // isInputValid reaches this call too.
        return connectService != null ? ConnectService.valueOf(connectService) : ConnectService.MOBILE;
    }

    @Override
    public FormInput getFormInput() {
        return mSubmitButton;
    }

    /**
     * A value is needed; a mobile number must also have the digits of a number once formatted.
     */
    @Override
    public boolean isInputValid() {
        String value = mServiceIdInput.getValue().trim();
        // Blank input such as "   " trims to "" and fails for every service type.
        if (value.isEmpty()) {
            return false;
        }
        if (ConnectService.MOBILE.equals(getConnectService())) {
            // After formatting, every non-digit is stripped and at least 6 digits must remain. A
            // formatted "12-345" leaves "12345", 5 digits, and fails; "123 456" leaves 6 digits
            // and passes.
            return mPhoneNumberTool.format(value).replaceAll("\\D", "").length() >= 6;
        }
        // Other service types accept any value that is not blank after trimming.
        return true;
    }

    @Override
    public void setKeyboardType(KeyboardType keyboardType) {
        mServiceIdInput.setInputType(keyboardType);
    }

    @Override
    public void showServiceIdError(CharSequence message) {
        mServiceIdInput.setError(message);
    }
}
