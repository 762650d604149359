/*
 * Binds the SMS request-pin fragment's views from its root view. The base binding's constructor
 * binds the inherited fields first, and this subclass then looks up the illustration image by its
 * id and stores it on the fragment as an ImageView.
 */
package com.meldalio.oneapp.auth.components.otp.requestpin.view;

import android.view.View;
import android.widget.ImageView;

import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment_ViewBinding;

import app.resources.ResourceIds2;
import app.resources.ViewBinder;

public class RegistrationSmsRequestPinFragment_ViewBinding extends BaseRequestPinFragment_ViewBinding {
    private RegistrationSmsRequestPinFragment target;

    public RegistrationSmsRequestPinFragment_ViewBinding(RegistrationSmsRequestPinFragment registrationSmsRequestPinFragment, View view) {
        super(registrationSmsRequestPinFragment, view);
        this.target = registrationSmsRequestPinFragment;
        registrationSmsRequestPinFragment.mIllustrationView = ViewBinder.findRequiredViewAsType(view, ResourceIds2.id.otp_request_illustration, "field 'mIllustrationView'", ImageView.class);
    }
}
