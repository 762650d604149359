package com.meldalio.oneapp.auth.api.request;

/**
 * Body of the profile PIN calls: the profile, its new PIN, or the "delete" action without one.
 */
public class UpdatePinRequest {

    private String profileId;
    private String profilePIN;
    private String action;

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProfilePIN(String profilePIN) {
        this.profilePIN = profilePIN;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
