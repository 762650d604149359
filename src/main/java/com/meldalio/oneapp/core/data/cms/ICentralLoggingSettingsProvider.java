package com.meldalio.oneapp.core.data.cms;

/**
 * Source of the CMS settings for central logging (API monitoring).
 */
public interface ICentralLoggingSettingsProvider {
}
