package com.meldalio.oneapp.auth.api.request;

/**
 * Body of a username recovery on recovery/: the e-mail address the username is sent to.
 */
public class RecoveryUsername {

    private String email;

    public RecoveryUsername(String email) {
        this.email = email;
    }
}
