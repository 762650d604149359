package com.meldalio.oneapp.commons.mqtt.utils;

/**
 * Masks personal data before it is sent to the central logging.
 */
public interface ICloak {
}
