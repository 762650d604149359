package com.meldalio.oneapp.notification.api.request;

/**
 * Body of an answer to an add-on request of a B2B user: the order the request made and, for a
 * rejection, the reason given.
 */
public class AddOnRequested {

    private String addOnProductOrderId;

    private String rejectReason;

    public AddOnRequested setAddOnProductOrderId(String addOnProductOrderId) {
        this.addOnProductOrderId = addOnProductOrderId;
        return this;
    }

    public AddOnRequested setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
        return this;
    }
}
