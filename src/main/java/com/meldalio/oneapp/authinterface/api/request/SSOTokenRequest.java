package com.meldalio.oneapp.authinterface.api.request;

import com.meldalio.oneapp.core.data.entity.Device;

/**
 * Body of the sso call: the device the single sign-on opens the app's session on, and whether
 * that session is remembered.
 */
public class SSOTokenRequest {

    private Device device;
    private boolean rememberMe;

    public SSOTokenRequest(Device device, boolean rememberMe) {
        this.device = device;
        this.rememberMe = rememberMe;
    }
}
