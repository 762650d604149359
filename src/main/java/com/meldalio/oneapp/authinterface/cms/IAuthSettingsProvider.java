package com.meldalio.oneapp.authinterface.cms;

/**
 * Gives access to the auth settings of the CMS configuration.
 */
public interface IAuthSettingsProvider {

    /**
     * Null when the configuration holds no auth settings.
     */
    IAuthSettings getAuthSettings();
}
