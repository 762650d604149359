package com.meldalio.oneapp.commons.mqtt.core;

/**
 * A connection to the MQTT broker of the central logging.
 */
public interface IMqttConnection {
}
