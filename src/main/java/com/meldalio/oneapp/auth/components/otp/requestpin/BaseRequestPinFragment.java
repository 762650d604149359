/*
 * Shows the one-time PIN request form as a fragment that serves as the request-PIN presenter's
 * view. withArguments stores the flow type and channel as enum names, and getPinFlowType and
 * getDeliveryChannel read them back with LOGIN and SMS as fallbacks. The view fields are never
 * looked up here; BaseRequestPinFragment_ViewBinding writes them into the public fields.
 * Subclasses swap the layout through getLayoutId and can supply an illustration through
 * getIllustrationView.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.BaseFragment3;
import app.resources.ComponentContainer;
import app.resources.Countdown;
import app.resources.FormInput;
import app.resources.PinOptions;
import app.resources.R;
import app.resources.RequestOtpContract;

/**
 * Form where the user enters the mobile number (SMS) or e-mail address a one-time PIN is sent to,
 * for login or registration. The flow type and the delivery channel come from the arguments.
 */
public class BaseRequestPinFragment extends BaseFragment3<RequestOtpContract.Presenter> implements RequestOtpContract.View {
    /**
     * The key strings are the same as BaseEnterPinFragment's, and each holds an enum name.
     */
    public static final String ARG_FLOW_TYPE = "Param.PinFlowType";
    public static final String ARG_DELIVERY_CHANNEL = "Param.DeliveryChannel";

    @Inject
    public AuthBuilder mAuthBuilder;
    /**
     * Written by BaseRequestPinFragment_ViewBinding and set back to null by its unbind, so these
     * are null before binding and after unbinding.
     */
    public TextView mTitle;
    public TextView mDescription;
    public AppEditText mServiceIdInput;
    public SubmitButton mSubmitButton;
    public ProgressBar mProgressBar;

    public static BaseRequestPinFragment newInstance(PinOptions.PinFlowType flowType, PinOptions.DeliveryChannel channel) {
        return withArguments(new BaseRequestPinFragment(), flowType, channel);
    }

    /**
     * Generic in F so a subclass factory gets its own type back;
     * RegistrationSmsRequestPinFragment.newInstance uses it with REGISTRATION and SMS.
     */
    protected static <F extends BaseRequestPinFragment> F withArguments(F fragment, PinOptions.PinFlowType flowType, PinOptions.DeliveryChannel channel) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FLOW_TYPE, flowType.name());
        arguments.putString(ARG_DELIVERY_CHANNEL, channel.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // Runs after injection, since mAuthBuilder is null before it.
        mAuthBuilder.attachRequestPinView(this);
    }

    /**
     * Any layout returned here must contain all five otp_request ids, because the binding requires
     * each of them.
     */
    protected int getLayoutId() {
        return R.layout.fragment_request_pin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mServiceIdInput is never assigned in this class, so the binding must have run before
        // this line; EMAIL selects the e-mail text keyboard and every other channel the phone
        // keypad.
        mServiceIdInput.setInputType(getDeliveryChannel() == PinOptions.DeliveryChannel.EMAIL
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                : InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public View getIllustrationView() {
        // The base form has no illustration; RegistrationSmsRequestPinFragment returns its own
        // view.
        return null;
    }

    /**
     * Returns the fallback when there are no arguments or the key is missing.
     */
    private String argument(String key, String fallback) {
        Bundle arguments = getArguments();
        String value = arguments != null ? arguments.getString(key) : null;
        return value != null ? value : fallback;
    }

    @Override
    public PinOptions.DeliveryChannel getDeliveryChannel() {
        // A stored name that matches no DeliveryChannel constant makes valueOf throw
        // IllegalArgumentException; only an absent value gives SMS.
        return PinOptions.DeliveryChannel.valueOf(argument(ARG_DELIVERY_CHANNEL, PinOptions.DeliveryChannel.SMS.name()));
    }

    @Override
    public PinOptions.PinFlowType getPinFlowType() {
        // Follows the same rule as getDeliveryChannel, with LOGIN as the fallback.
        return PinOptions.PinFlowType.valueOf(argument(ARG_FLOW_TYPE, PinOptions.PinFlowType.LOGIN.name()));
    }

    @Override
    public boolean isConnectServiceFlow() {
        return false;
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
        // Watchers accumulate, with each call adding one more.
        mServiceIdInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void setTitle(CharSequence title) {
        // No null check here, unlike the connect-service activity, so the views must already be
        // bound.
        mTitle.setText(title);
    }

    @Override
    public void setDescription(CharSequence description) {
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
