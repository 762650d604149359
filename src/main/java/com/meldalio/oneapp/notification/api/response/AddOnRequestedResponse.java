package com.meldalio.oneapp.notification.api.response;

/**
 * Answer to an add-on request answer, with the server's message about it.
 */
public class AddOnRequestedResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
