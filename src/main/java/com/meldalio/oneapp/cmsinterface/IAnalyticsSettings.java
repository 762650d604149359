package com.meldalio.oneapp.cmsinterface;

/**
 * Analytics switches read from the CMS configuration.
 */
public interface IAnalyticsSettings {

    boolean isEnableMoengageLocationServices();

    boolean isEnableAdform();
}
