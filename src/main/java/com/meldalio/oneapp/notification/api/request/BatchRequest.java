package com.meldalio.oneapp.notification.api.request;

import com.meldalio.oneapp.notification.data.entity.Notification;

import java.util.List;

/**
 * Body of the batch calls on messages (delete, mark as read): the message ids and, for a status
 * change, the one status that applies to every id. A status left unset is not sent.
 */
public class BatchRequest {

    private List<String> messageIds;

    private Notification.Status status;

    public BatchRequest setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
        return this;
    }

    public BatchRequest setStatus(Notification.Status status) {
        this.status = status;
        return this;
    }
}
