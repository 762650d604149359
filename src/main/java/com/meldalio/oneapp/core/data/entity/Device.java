package com.meldalio.oneapp.core.data.entity;

/**
 * The device a login or PIN request comes from. The login calls pass the push token first and
 * the device token second; the network-recognised logins put the msisdn in one of the two.
 */
public class Device {

    private String pushToken;
    private String deviceToken;

    public Device(String pushToken, String deviceToken) {
        this.pushToken = pushToken;
        this.deviceToken = deviceToken;
    }
}
