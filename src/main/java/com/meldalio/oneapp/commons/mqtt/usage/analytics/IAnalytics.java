package com.meldalio.oneapp.commons.mqtt.usage.analytics;

/**
 * Analytics sent over the central logging connection.
 */
public interface IAnalytics {
}
