package com.meldalio.oneapp.notification.data.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * An action offered by an inbox message. There are no setters; the fields are read from the
 * server response, so any of them may be null.
 */
public class Action implements Serializable {

    private ActionType type;

    private String uri;

    private String confirmationMessage;

    private String successMessage;

    private String failureMessage;

    private String reason;

    private Map<String, String> characteristics;

    public ActionType getType() {
        return type;
    }

    /**
     * The link opened by a DEEPLINK action.
     */
    public String getUri() {
        return uri;
    }

    /**
     * When not empty, a PARTY_INTERACTION action is sent only after the user confirms this text.
     */
    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getReason() {
        return reason;
    }

    public Map<String, String> getCharacteristics() {
        return characteristics;
    }
}
