package com.meldalio.oneapp.coreinterface.exception;

/**
 * The session token could not be refreshed, so no authenticated call can be made.
 */
public class TokenRefreshException extends Exception {

    public TokenRefreshException(String message) {
        super(message);
    }

    public TokenRefreshException(String message, Throwable cause) {
        super(message, cause);
    }
}
