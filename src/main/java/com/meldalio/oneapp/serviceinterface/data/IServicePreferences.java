package com.meldalio.oneapp.serviceinterface.data;

/**
 * Stored service data for other modules.
 */
public interface IServicePreferences {

    String getUserMobileNumber();
}
