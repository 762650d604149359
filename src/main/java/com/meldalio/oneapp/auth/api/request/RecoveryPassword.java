package com.meldalio.oneapp.auth.api.request;

/**
 * Body of a password recovery on recovery/: the username whose password is reset.
 */
public class RecoveryPassword {

    private String username;

    public RecoveryPassword(String username) {
        this.username = username;
    }
}
