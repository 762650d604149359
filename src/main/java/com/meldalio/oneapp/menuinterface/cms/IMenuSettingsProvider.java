package com.meldalio.oneapp.menuinterface.cms;

/**
 * Gives access to the menu settings of the CMS configuration.
 */
public interface IMenuSettingsProvider {

    MenuSettings getMenuSettings();
}
