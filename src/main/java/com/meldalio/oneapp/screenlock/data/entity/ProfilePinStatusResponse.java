package com.meldalio.oneapp.screenlock.data.entity;

/**
 * Answer to profilePin/permissions: whether the profile needs a PIN and whether it has one.
 */
public class ProfilePinStatusResponse {

    private boolean profilePinRequired;
    private boolean profilePinSet;

    public boolean isProfilePinRequired() {
        return profilePinRequired;
    }

    public boolean isProfilePinSet() {
        return profilePinSet;
    }
}
