package com.meldalio.oneapp.notification.api.request;

import com.meldalio.oneapp.notification.data.entity.ActionType;

import java.util.Map;

/**
 * Body of an action taken on a notification: the action's type, characteristics and reason, as the
 * notification carried them, for the notification with the given id.
 */
public class ActionRequest {

    private final ActionType type;

    private final String notificationId;

    private final String failureMessage;

    private final String reason;

    private final Map<String, String> characteristics;

    public ActionRequest(ActionType type, String notificationId, String failureMessage, String reason,
                         Map<String, String> characteristics) {
        this.type = type;
        this.notificationId = notificationId;
        this.failureMessage = failureMessage;
        this.reason = reason;
        this.characteristics = characteristics;
    }

    public String getFailureMessage() {
        return failureMessage;
    }
}
