package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The state of the TV PIN of a profile, as GET TVPin/status returns it. Read from the server; there
 * are no setters.
 */
public class TvPinStatus {

    private String status;

    public String getStatus() {
        return status;
    }
}
