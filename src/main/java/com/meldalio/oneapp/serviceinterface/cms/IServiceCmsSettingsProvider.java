package com.meldalio.oneapp.serviceinterface.cms;

/**
 * Gives access to the service settings of the CMS configuration.
 */
public interface IServiceCmsSettingsProvider {

    IServiceCmsSettings getServiceSettings();
}
