package com.meldalio.oneapp.service.data;

import app.resources.AuthPreferences;
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences;

/**
 * The stored service data that other modules read: the user's mobile number is the one sign-in keeps.
 */
public class ServicePreferences implements IServicePreferences {
    private final AuthPreferences authPreferences;

    public ServicePreferences(AuthPreferences authPreferences) {
        this.authPreferences = authPreferences;
    }

    @Override
    public String getUserMobileNumber() {
        return authPreferences.getPhoneNumber();
    }
}
