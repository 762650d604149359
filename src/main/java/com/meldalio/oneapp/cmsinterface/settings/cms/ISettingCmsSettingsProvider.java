/*
 * One method hands out the consent switches and legal documents as ISettingCmsSettings.
 */
package com.meldalio.oneapp.cmsinterface.settings.cms;

public interface ISettingCmsSettingsProvider {

    ISettingCmsSettings getSettingSettings();
}
