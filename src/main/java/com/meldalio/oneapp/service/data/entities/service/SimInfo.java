package com.meldalio.oneapp.service.data.entities.service;

/**
 * The answer of POST manageServices/esimOrder, POST manageServices/simInformation.
 */
public class SimInfo {
    private String status;
    private String activationCode;

    public String getStatus() {
        return status;
    }

    /** The eSIM profile's activation code (1$SM-DP+ address$matching id) the eUICC downloads. */
    public String getActivationCode() {
        return activationCode;
    }
}
