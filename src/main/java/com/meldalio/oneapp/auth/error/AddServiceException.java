package com.meldalio.oneapp.auth.error;

/**
 * The server refused to add the services of an account to the profile (HTTP 403). The screen
 * has shown the refusal already, so the failure needs no further error handling.
 */
public class AddServiceException extends Exception {

    public AddServiceException() {
        super("The services could not be added to the profile");
    }
}
