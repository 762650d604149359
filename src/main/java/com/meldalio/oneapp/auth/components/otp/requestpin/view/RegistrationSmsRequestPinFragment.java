package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.view.View;
import android.widget.ImageView;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment;

import app.resources.PinOptions;
import app.resources.R;

/**
 * Registration by SMS: the request form with an illustration above it, which hides while the
 * keyboard is open.
 */
public class RegistrationSmsRequestPinFragment extends BaseRequestPinFragment {
    ImageView mIllustrationView;

    public static RegistrationSmsRequestPinFragment newInstance() {
        return withArguments(new RegistrationSmsRequestPinFragment(), PinOptions.PinFlowType.REGISTRATION, PinOptions.DeliveryChannel.SMS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_registration_sms_request_pin;
    }

    @Override
    public View getIllustrationView() {
        return mIllustrationView;
    }
}
