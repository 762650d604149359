package com.meldalio.oneapp.core.data.cms;

/**
 * Source of the CMS settings for the MQTT connection.
 */
public interface IMqttSettingsProvider {
}
