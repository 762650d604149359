package com.meldalio.oneapp.notification.api.response;

/**
 * Answer to a notification action; its message, when not empty, is shown instead of the action's
 * own success message.
 */
public class InboxActionResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
