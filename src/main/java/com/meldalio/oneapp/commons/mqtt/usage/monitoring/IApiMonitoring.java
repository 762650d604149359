package com.meldalio.oneapp.commons.mqtt.usage.monitoring;

/**
 * API call monitoring sent over the central logging connection.
 */
public interface IApiMonitoring {
}
