package com.meldalio.oneapp.auth.api.request;

/**
 * Username (or e-mail) and password of a login with the operator's account.
 */
public class TelekomLogin {

    private String username;

    /**
     * As the caller gives it; the login form sends it RSA-encrypted.
     */
    private String password;

    public TelekomLogin(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
