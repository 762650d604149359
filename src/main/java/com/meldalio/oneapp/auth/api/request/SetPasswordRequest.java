package com.meldalio.oneapp.auth.api.request;

/**
 * Body of profiles/{id}/passwords/: the new password of the profile.
 */
public class SetPasswordRequest {

    /**
     * RSA-encrypted by the caller.
     */
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
