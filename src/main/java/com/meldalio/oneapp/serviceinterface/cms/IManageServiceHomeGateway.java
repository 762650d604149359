package com.meldalio.oneapp.serviceinterface.cms;

/**
 * The CMS settings of the home gateway on the manage-service screen.
 */
public interface IManageServiceHomeGateway {

    /**
     * The most times a running home-gateway transaction is asked about again; 0 leaves the count
     * to the server.
     */
    int getMaxRetry();

    /**
     * Whether a new Wi-Fi password is sent encrypted.
     */
    boolean isEncryptionTypeChangeEnabled();
}
