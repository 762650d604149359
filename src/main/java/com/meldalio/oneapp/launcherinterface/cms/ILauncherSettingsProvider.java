package com.meldalio.oneapp.launcherinterface.cms;

/**
 * Gives access to the launcher settings of the CMS configuration.
 */
public interface ILauncherSettingsProvider {
}
