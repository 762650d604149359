/*
 * Shows the one-time PIN entry form as a fragment, and this fragment is the view the enter-pin
 * presenter drives. newInstance stores the flow type and the delivery channel as enum names in the
 * arguments. getPinFlowType and getDeliveryChannel turn those names back into enums, falling back
 * to LOGIN and SMS. initPresenter injects the dependencies and attaches the fragment to
 * AuthBuilder; after that, onViewCreated looks up the views, applies any configured keyboard type
 * and hands the fragment to the editor-action and resend listeners. The static handleEditorAction
 * and onPinClick forward user actions to the presenter, and the other methods are callbacks the
 * presenter uses to set texts, toggle input and progress, and show errors.
 */
package com.meldalio.oneapp.auth.components.otp.enterpin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.EnterPinClickListener2;
import app.resources.EnterPinContract;
import app.resources.EnterPinEditorActionListener;
import app.resources.FormInput;
import app.resources.PinEntryContract;
import app.resources.PinOptions;
import app.resources.R;

/**
 * Where the one-time PIN sent by SMS or e-mail is entered to log in or register. A PIN read from
 * the SMS fills the field; a new PIN can be requested.
 */
public class BaseEnterPinFragment extends BaseFragment3<PinEntryContract.PinView> implements EnterPinContract.View {
    /**
     * Each key holds an enum name that is read back with valueOf, so the stored string must match
     * a current constant; the strings are the same as BaseRequestPinFragment's keys.
     */
    public static final String ARG_FLOW_TYPE = "Param.PinFlowType";
    public static final String ARG_DELIVERY_CHANNEL = "Param.DeliveryChannel";

    /**
     * Filled by the injector in initPresenter; onViewCreated still checks it for null before
     * reading settings.
     */
    @Inject
    public IAuthSettingsProvider mModuleSettingsProvider;
    /**
     * Must be injected before use, since initPresenter calls attachEnterPinView on it straight
     * after injection.
     */
    @Inject
    public AuthBuilder mAuthBuilder;
    /**
     * Set in onViewCreated; the presenter callbacks below use these views without null checks, so
     * they must not run before the view exists.
     */
    protected TextView mTitle;
    protected TextView mSubtitle;
    protected TextView mMessage;
    protected TextView mInfo;
    protected AppEditText mPinInput;
    protected SubmitButton mSubmitButton;
    protected AppButton mResendButton;
    protected ProgressBar mProgressBar;

    /**
     * Uses name() so the Bundle holds only strings; a null flowType or channel throws
     * NullPointerException here.
     */
    public static BaseEnterPinFragment newInstance(PinOptions.PinFlowType flowType, PinOptions.DeliveryChannel channel) {
        BaseEnterPinFragment fragment = new BaseEnterPinFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FLOW_TYPE, flowType.name());
        arguments.putString(ARG_DELIVERY_CHANNEL, channel.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Injection has to come first, otherwise mAuthBuilder is still null at this call.
        mAuthBuilder.attachEnterPinView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_enter_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitle = view.findViewById(R.id.otp_enter_title);
        mSubtitle = view.findViewById(R.id.otp_enter_subtitle);
        mMessage = view.findViewById(R.id.otp_enter_message);
        mInfo = view.findViewById(R.id.otp_enter_info);
        mPinInput = view.findViewById(R.id.otp_enter_input);
        mSubmitButton = view.findViewById(R.id.otp_enter_submit);
        mResendButton = view.findViewById(R.id.otp_enter_resend);
        mProgressBar = view.findViewById(R.id.otp_enter_progress);
        // Settings count as missing when either the provider was not injected or it returns null,
        // and in both cases the layout's own input type stays.
        IAuthSettings settings = mModuleSettingsProvider != null ? mModuleSettingsProvider.getAuthSettings() : null;
        if (settings != null && settings.getPinKeyboardType() != null) {
            // The keyboard type goes straight into setInputType, so it must be an InputType flag
            // combination such as TYPE_CLASS_NUMBER.
            mPinInput.setInputType(settings.getPinKeyboardType());
        }
        mPinInput.setOnEditorActionListener(new EnterPinEditorActionListener(this));
        mResendButton.setOnClickListener(new EnterPinClickListener2(this));
    }

    @Override
    public View getIllustrationView() {
        // This layout has no illustration view, unlike RegistrationSmsRequestPinFragment.
        return null;
    }

    /**
     * The resend button asks for a new PIN.
     */
    public static void onPinClick(BaseEnterPinFragment fragment) {
        ((EnterPinContract.Presenter) fragment.mPresenter).onResendPin();
    }

    /**
     * Done on the keyboard submits the PIN; the action is not consumed, so the keyboard closes.
     */
    public static boolean handleEditorAction(BaseEnterPinFragment fragment, int actionId) {
        // Only IME_ACTION_DONE submits; other actions such as IME_ACTION_GO, or the Enter key
        // reported as IME_NULL, fall through without a submit.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((EnterPinContract.Presenter) fragment.mPresenter).onSubmitPin();
        }
        return false;
    }

    /**
     * Returns the fallback both when the fragment has no arguments and when the key is absent, so
     * a fragment made with the bare constructor reports LOGIN and SMS.
     */
    private String argument(String key, String fallback) {
        Bundle arguments = getArguments();
        String value = arguments != null ? arguments.getString(key) : null;
        return value != null ? value : fallback;
    }

    @Override
    public boolean isConnectServiceFlow() {
        // False marks the regular flow; the connect-service screens return true.
        return false;
    }

    @Override
    public void setMessage(CharSequence formattedPhoneNumber, String deliveryMethodParam, String deliveryMethodResId) {
        mMessage.setText(deliveryMethodResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
    }

    @Override
    public PinOptions.PinFlowType getPinFlowType() {
        // valueOf throws IllegalArgumentException if the stored string names no PinFlowType
        // constant; only a missing value falls back to LOGIN.
        return PinOptions.PinFlowType.valueOf(argument(ARG_FLOW_TYPE, PinOptions.PinFlowType.LOGIN.name()));
    }

    @Override
    public boolean isPinEnabled() {
        return mPinInput.isEnabled();
    }

    @Override
    public PinOptions.DeliveryChannel getDeliveryChannel() {
        // Arguments holding "EMAIL" give EMAIL, no arguments give SMS, and an unknown name makes
        // valueOf throw.
        return PinOptions.DeliveryChannel.valueOf(argument(ARG_DELIVERY_CHANNEL, PinOptions.DeliveryChannel.SMS.name()));
    }

    @Override
    public Countdown getPinFormBuilder() {
        // The PIN input itself is handed out as the Countdown, so the presenter acts on the same
        // widget that setText and clear change.
        return mPinInput;
    }

    @Override
    public FormInput getPinForm() {
        // The submit button is the FormInput, and it is the same button that setEnabled toggles.
        return mSubmitButton;
    }

    @Override
    public void hideProgress() {
        setProgressVisible(false);
    }

    @Override
    public void setText(String otpCode) {
        // Replaces whatever was typed, for example with a PIN read from the SMS.
        mPinInput.setText(otpCode);
    }

    @Override
    public void clear() {
        // Resets the error as well, so an old message does not stay on an empty field.
        mPinInput.setText("");
        mPinInput.setError(null);
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the field also gives up its space in the layout.
        mPinInput.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isValid() {
        // Whitespace is trimmed first, so "  " is invalid and " 1234 " is valid; no length or
        // digit check is made here.
        return !mPinInput.getValue().trim().isEmpty();
    }

    /**
     * Null leaves the field as it is.
     */
    @Override
    public void setEnabled(Boolean value) {
        if (value != null) {
            mPinInput.setEnabled(value);
            // Through this method the submit button always follows the field, so both are enabled
            // or disabled together.
            mSubmitButton.setEnabled(value);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPinError(CharSequence message) {
        // Clears the info line first, so an earlier info message is not shown next to the error.
        mInfo.setText(null);
        mPinInput.setError(message);
    }

    @Override
    public void showInfo(CharSequence message) {
        // Leaves any field error in place, whereas showPinError clears the info.
        mInfo.setText(message);
    }
}
