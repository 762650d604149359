/*
 * One method hands out the app language settings as ICmsSettings.
 */
package com.meldalio.oneapp.cmsinterface;

public interface ICmsSettingsProvider {

    ICmsSettings getCmsSettings();
}
