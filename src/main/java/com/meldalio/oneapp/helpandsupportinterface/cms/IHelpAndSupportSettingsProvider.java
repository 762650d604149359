package com.meldalio.oneapp.helpandsupportinterface.cms;

/**
 * Gives access to the help-and-support settings of the CMS configuration.
 */
public interface IHelpAndSupportSettingsProvider {

    IHelpAndSupportSettings getHelpAndSupportSettings();
}
