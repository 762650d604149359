package com.meldalio.oneapp.serviceinterface.data.entities.profile;

/**
 * The body of POST TVPin/recovery: asks for the TV PIN of the profile to be reset.
 */
public class TvPinReset {

    private final String profileId;

    public TvPinReset(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }
}
