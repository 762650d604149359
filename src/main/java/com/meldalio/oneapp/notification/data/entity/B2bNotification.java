/*
 * Carries the business part of a Notification: a context value naming which add-on request event
 * it reports, optional add-on details, display text and a reject reason. Notification.getType
 * reads the context to choose among the add-on types.
 */
package com.meldalio.oneapp.notification.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class B2bNotification implements Serializable {

    private B2bContext context;

    private AddOnDetails addOnDetails;

    public AddOnDetails getAddOnDetails() {
        return addOnDetails;
    }

    public void setAddOnDetails(AddOnDetails addOnDetails) {
        this.addOnDetails = addOnDetails;
    }

    private String description;

    private String content;

    /**
     * Read from a JSON key that is the same string used for the rejected context value.
     */
    @SerializedName("addonRequestRejected")
    private String rejectReason;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public B2bContext getContext() {
        return context;
    }

    public void setContext(B2bContext context) {
        this.context = context;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Matched from JSON by the exact annotation strings. Gson yields null for a string that
     * matches none of them, and a null context makes Notification.getType fall back to
     * NOTIFICATION.
     */
    public enum B2bContext {
        @SerializedName("addonRequestConfirmation")
        ADDON_REQUEST_CONFIRM,
        @SerializedName("addonRequestAccepted")
        ADDON_REQUEST_ACCEPTED,
        @SerializedName("addonRequestRejected")
        ADDON_REQUEST_REJECTED,
        @SerializedName("addonRequestExpired")
        ADDON_REQUEST_EXPIRED,
        @SerializedName("addonApprovalRequest")
        ADDON_REQUEST_APPROVAL_ADMIN,
    }
}
