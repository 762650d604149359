package com.meldalio.oneapp.cms.data.api.response;

/**
 * Login for the in-flight Wi-Fi portal.
 */
public class InFlightCredential {

    private String userName;

    private String password;

    /**
     * Seconds from now until the credential expires.
     */
    private int expiresIn;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
