/*
 * Shows PIN entry for the connect-service flow, reading the flow type and delivery channel from
 * the intent, with LOGIN and SMS as defaults. The PIN keyboard comes from the CMS auth settings
 * when they give one. The resend button calls the presenter's onResendPin. The view methods keep
 * the field and the submit button enabled together, show and hide progress, and keep an error and
 * an info message apart.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseConnectPinClickListener;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.EnterPinContract;
import app.resources.FormInput;
import app.resources.PinEntryContract;
import app.resources.PinOptions;
import app.resources.R;

/**
 * Connect-service variant of the enter-pin screen: the PIN sent to the service confirms it, and
 * whether services were added goes back to the screen that started the flow.
 */
public class BaseConnectServiceEnterPinActivity extends BaseActivity<PinEntryContract.PinView> implements EnterPinContract.View {
    /**
     * Both extras hold enum names written by createIntent; getPinFlowType and getDeliveryChannel
     * read them back.
     */
    public static final String EXTRA_FLOW_TYPE = "Param.PinFlowType";
    public static final String EXTRA_DELIVERY_CHANNEL = "Param.DeliveryChannel";

    @Inject
    public IAuthSettingsProvider mModuleSettingsProvider;
    @Inject
    public AuthBuilder mAuthBuilder;
    protected TextView mTitle;
    protected TextView mSubtitle;
    protected TextView mMessage;
    protected TextView mInfo;
    protected AppEditText mPinInput;
    protected SubmitButton mSubmitButton;
    protected AppButton mResendButton;
    protected ProgressBar mProgressBar;

    public static Intent createIntent(Context context, PinOptions.PinFlowType flowType, PinOptions.DeliveryChannel channel) {
        Intent intent = new Intent(context, BaseConnectServiceEnterPinActivity.class);
        intent.putExtra(EXTRA_FLOW_TYPE, flowType.name());
        intent.putExtra(EXTRA_DELIVERY_CHANNEL, channel.name());
        return intent;
    }

    @Override
    public void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Runs after injection; mAuthBuilder and mModuleSettingsProvider are null before it.
        mAuthBuilder.attachEnterPinView(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_connect_service_enter_pin);
        mTitle = findViewById(R.id.otp_enter_title);
        mSubtitle = findViewById(R.id.otp_enter_subtitle);
        mMessage = findViewById(R.id.otp_enter_message);
        mInfo = findViewById(R.id.otp_enter_info);
        mPinInput = findViewById(R.id.otp_enter_input);
        mSubmitButton = findViewById(R.id.otp_enter_submit);
        mResendButton = findViewById(R.id.otp_enter_resend);
        mProgressBar = findViewById(R.id.otp_enter_progress);
        // A missing provider, missing settings or settings without a keyboard type all leave the
        // layout's own input type.
        IAuthSettings settings = mModuleSettingsProvider != null ? mModuleSettingsProvider.getAuthSettings() : null;
        if (settings != null && settings.getPinKeyboardType() != null) {
            mPinInput.setInputType(settings.getPinKeyboardType());
        }
        mResendButton.setOnClickListener(new BaseConnectPinClickListener(this));
    }

    /**
     * The resend button asks for a new PIN.
     */
    public static void onConnectPinClicked(BaseConnectServiceEnterPinActivity activity) {
        ((EnterPinContract.Presenter) activity.mPresenter).onResendPin();
    }

    @Override
    public boolean isConnectServiceFlow() {
        // Constant true marks this view as the connect-service variant of the enter-pin view.
        return true;
    }

    @Override
    public void setMessage(CharSequence formattedPhoneNumber, String deliveryMethodParam, String deliveryMethodResId) {
        mMessage.setText(deliveryMethodResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also reached through Activity.setTitle, possibly before setView.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
    }

    @Override
    public PinOptions.PinFlowType getPinFlowType() {
        String flowType = getIntent().getStringExtra(EXTRA_FLOW_TYPE);
        // A missing extra gives LOGIN; an unknown name makes valueOf throw
        // IllegalArgumentException.
        return flowType != null ? PinOptions.PinFlowType.valueOf(flowType) : PinOptions.PinFlowType.LOGIN;
    }

    @Override
    public boolean isPinEnabled() {
        return mPinInput.isEnabled();
    }

    @Override
    public PinOptions.DeliveryChannel getDeliveryChannel() {
        String channel = getIntent().getStringExtra(EXTRA_DELIVERY_CHANNEL);
        // Same rule for the channel, with SMS as the default.
        return channel != null ? PinOptions.DeliveryChannel.valueOf(channel) : PinOptions.DeliveryChannel.SMS;
    }

    @Override
    public Countdown getPinFormBuilder() {
        return mPinInput;
    }

    @Override
    public FormInput getPinForm() {
        return mSubmitButton;
    }

    @Override
    public void hideProgress() {
        // Goes through setProgressVisible, the one method here that changes the progress bar.
        setProgressVisible(false);
    }

    @Override
    public void setText(String otpCode) {
        mPinInput.setText(otpCode);
    }

    @Override
    public void clear() {
        mPinInput.setText("");
        // The error is cleared with the text, so an emptied field shows no old message.
        mPinInput.setError(null);
    }

    @Override
    public void setVisible(boolean visible) {
        if (mPinInput != null) {
            mPinInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isValid() {
        // Whitespace alone counts as empty: "  " trims to "" and gives false.
        return !mPinInput.getValue().trim().isEmpty();
    }

    /**
     * Null leaves the field as it is.
     */
    @Override
    public void setEnabled(Boolean value) {
        if (value != null) {
            // Field and submit button are toggled together, so this method never leaves the button
            // active beside a disabled field.
            mPinInput.setEnabled(value);
            mSubmitButton.setEnabled(value);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPinError(CharSequence message) {
        // Any info text is cleared first so the error shows alone; showInfo does not clear the
        // error in turn.
        mInfo.setText(null);
        mPinInput.setError(message);
    }

    @Override
    public void showInfo(CharSequence message) {
        mInfo.setText(message);
    }
}
