/*
 * Asks for the number or address of the service to connect, as an activity that serves as the
 * request-PIN presenter's view. createIntent stores the delivery channel as an enum name, and
 * getDeliveryChannel reads it back with SMS as the default. setView uses that channel to pick an
 * e-mail or phone keyboard. initPresenter injects dependencies and attaches the activity to
 * AuthBuilder, and the flow type is fixed at LOGIN. The other methods are callbacks the presenter
 * uses for texts, the label, progress, clearing and errors.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.PinOptions;
import app.resources.R;
import app.resources.RequestOtpContract;

/**
 * Connect-service variant of the one-time PIN request: the number or address of the service to
 * connect is entered here, and the PIN is entered on BaseConnectServiceEnterPinActivity.
 */
public class BaseConnectServiceRequestPinActivity extends BaseActivity<RequestOtpContract.Presenter> implements RequestOtpContract.View {
    /**
     * Holds an enum name, under the same key string that the fragments use for their
     * delivery-channel argument.
     */
    public static final String EXTRA_DELIVERY_CHANNEL = "Param.DeliveryChannel";

    /**
     * Injected in initPresenter and used immediately after that in the same method.
     */
    @Inject
    public AuthBuilder mAuthBuilder;
    /**
     * Assigned in setView; mTitle may still be null when setTitle is called, which is why only
     * that callback checks for null.
     */
    protected TextView mTitle;
    protected TextView mDescription;
    protected AppEditText mServiceIdInput;
    protected SubmitButton mSubmitButton;
    protected ProgressBar mProgressBar;

    /**
     * Stores name() so only a string travels in the intent; a null channel throws here.
     */
    public static Intent createIntent(Context context, PinOptions.DeliveryChannel channel) {
        Intent intent = new Intent(context, BaseConnectServiceRequestPinActivity.class);
        intent.putExtra(EXTRA_DELIVERY_CHANNEL, channel.name());
        return intent;
    }

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Must follow injection, since mAuthBuilder is null until then.
        mAuthBuilder.attachRequestPinView(this);
    }

    @Override
    public void setView() {
        // The content view must be set before the findViewById calls, which return null otherwise.
        setContentView(R.layout.activity_connect_service_request_pin);
        mTitle = findViewById(R.id.otp_request_title);
        mDescription = findViewById(R.id.otp_request_description);
        mServiceIdInput = findViewById(R.id.otp_request_input);
        mSubmitButton = findViewById(R.id.otp_request_submit);
        mProgressBar = findViewById(R.id.otp_request_progress);
        // EMAIL gets a text keyboard with the e-mail address variation; any other channel,
        // including the SMS default, gets the phone keypad.
        mServiceIdInput.setInputType(getDeliveryChannel() == PinOptions.DeliveryChannel.EMAIL
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                : InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public PinOptions.DeliveryChannel getDeliveryChannel() {
        String channel = getIntent().getStringExtra(EXTRA_DELIVERY_CHANNEL);
        // A missing extra falls back to SMS, but an extra naming no DeliveryChannel constant makes
        // valueOf throw IllegalArgumentException.
        return channel != null ? PinOptions.DeliveryChannel.valueOf(channel) : PinOptions.DeliveryChannel.SMS;
    }

    @Override
    public PinOptions.PinFlowType getPinFlowType() {
        // No flow-type extra is read, so a connect-service request always counts as login.
        return PinOptions.PinFlowType.LOGIN;
    }

    @Override
    public boolean isConnectServiceFlow() {
        return true;
    }

    @Override
    public Countdown getServiceIdField() {
        return mServiceIdInput;
    }

    @Override
    public FormInput getSubmitInput() {
        return mSubmitButton;
    }

    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        // Each call adds one more watcher, and earlier watchers are not removed.
        mServiceIdInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also reached through Activity.setTitle, possibly before setView.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void setDescription(CharSequence description) {
        // Unlike setTitle there is no null check here, so setView must have run first.
        mDescription.setText(description);
    }

    @Override
    public void setServiceIdLabel(CharSequence label) {
        mServiceIdInput.setLabel(label);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearServiceId() {
        mServiceIdInput.setText("");
    }

    @Override
    public void showServiceIdError(CharSequence message) {
        mServiceIdInput.setError(message);
    }
}
