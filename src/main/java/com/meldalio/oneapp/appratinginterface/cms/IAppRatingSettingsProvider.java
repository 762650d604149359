package com.meldalio.oneapp.appratinginterface.cms;

/**
 * The app-rating settings of the CMS configuration.
 */
public interface IAppRatingSettingsProvider {

    AppRatingSettings getAppRatingSettings();
}
