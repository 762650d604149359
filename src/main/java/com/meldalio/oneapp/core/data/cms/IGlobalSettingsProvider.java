/*
 * Provides the app-wide CMS switches through a single getter.
 */
package com.meldalio.oneapp.core.data.cms;

public interface IGlobalSettingsProvider {

    IGlobalSettings getGlobalSettings();
}
