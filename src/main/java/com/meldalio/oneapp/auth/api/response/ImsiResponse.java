package com.meldalio.oneapp.auth.api.response;

/**
 * Answer to an IMSI login: the service the SIM card belongs to.
 */
public class ImsiResponse {

    private String serviceId;

    public String getServiceId() {
        return serviceId;
    }
}
