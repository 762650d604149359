/*
 * Models one inbox entry that either comes from the backend or wraps a MoEngage inbox message, and
 * may carry a ticket, a shipment order or business add-on details. getType derives its kind on
 * demand from whichever payload is present, while subType marks the source and defaults to HAL.
 * Setters return this so that values can be chained. equals and hashCode rest on id alone.
 */
package com.meldalio.oneapp.notification.data.entity;

import com.moengage.addon.inbox.model.InboxMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Notification implements Serializable {
    protected InboxMessage moengageMessage;
    protected String id;
    protected String subject;
    protected String sendTimeComplete;
    protected String content;
    protected String imageUrl;
    protected String promoUrl;
    protected Status status;
    protected Ticket ticket;
    protected ShipmentOrder shipmentOrder;
    protected List<Action> actions;
    private SubType subType;
    /**
     * Stored by setType and printed by toString, but getType computes its answer from the payload
     * fields and never reads this value.
     */
    private Type type;
    protected B2bNotification b2bNotificationDetails;

    public InboxMessage getMoengageMessage() {
        return moengageMessage;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getSendTimeComplete() {
        return sendTimeComplete;
    }

    public Status getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public B2bNotification getB2bNotification(){
        return b2bNotificationDetails;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public ShipmentOrder getShipmentOrder() {
        return shipmentOrder;
    }

    /**
     * Each setter returns the same instance. For example, new
     * Notification().setId("1").setSubType(SubType.MOENGAGE) creates and configures the object in
     * one expression.
     */
    public Notification setMoengageMessage(InboxMessage moengageMessage) {
        this.moengageMessage = moengageMessage;
        return this;
    }

    public Notification setType(Type type) {
        this.type = type;
        return this;
    }

    public Notification setStatus(Status status) {
        this.status = status;
        return this;
    }

    public Notification setId(String id) {
        this.id = id;
        return this;
    }

    public Notification setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public Notification setSendTimeComplete(String sendTimeComplete) {
        this.sendTimeComplete = sendTimeComplete;
        return this;
    }

    public Notification setContent(String content) {
        this.content = content;
        return this;
    }

    public Notification setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Notification setPromoUrl(String promoUrl) {
        this.promoUrl = promoUrl;
        return this;
    }

    public SubType getSubType() {
        // A null value, as when no subtype was ever set, reads as HAL, so this getter never
        // returns null.
        return subType == null ? SubType.HAL : subType;
    }

    public List<Action> getActions() {
        return actions;
    }

    public Notification setSubType(SubType subType) {
        this.subType = subType;
        return this;
    }

    /**
     * Checks payloads in a fixed priority: a ticket wins over a shipment order, which wins over
     * add-on details. For example, a notification with only b2b details whose context is
     * ADDON_REQUEST_REJECTED returns ADDON_REJECTED. With a null context no inner branch matches,
     * and control falls to the final NOTIFICATION.
     */
    public Type getType() {

        if (ticket != null) {
            return Type.TICKET;
        } else if (shipmentOrder != null) {
            return Type.ORDER;
        } else if (b2bNotificationDetails != null){
            if (b2bNotificationDetails.getContext() == B2bNotification.B2bContext.ADDON_REQUEST_CONFIRM){
                return Type.ADDON_CONFIRMED;
            } else if (b2bNotificationDetails.getContext() == B2bNotification.B2bContext.ADDON_REQUEST_ACCEPTED){
                return Type.ADDON_APPROVED;
            } else if (b2bNotificationDetails.getContext() == B2bNotification.B2bContext.ADDON_REQUEST_REJECTED){
                return Type.ADDON_REJECTED;
            } else if (b2bNotificationDetails.getContext() == B2bNotification.B2bContext.ADDON_REQUEST_EXPIRED){
                return Type.ADDON_EXPIRED;
            } else if (b2bNotificationDetails.getContext() == B2bNotification.B2bContext.ADDON_REQUEST_APPROVAL_ADMIN){
                return Type.ADDON_REQUESTED_ADMIN;
            }
        } else {
            return Type.NOTIFICATION;
        }

        // default
        return Type.NOTIFICATION;
    }

    @Override
    public String toString() {
        // Leaves out actions and the business details, and prints the stored type field rather
        // than the result of getType.
        return "Notification{" +
                "id='" + id + '\'' +
                ", subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", promoUrl='" + promoUrl + '\'' +
                ", sendTimeComplete='" + sendTimeComplete + '\'' +
                ", status=" + status +
                ", moengageMessage=" + moengageMessage +
                ", ticket=" + ticket +
                ", shipmentOrder=" + shipmentOrder +
                ", type=" + type +
                ", subType=" + subType +
                '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Notification that = (Notification) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * The set of results getType can give; no path through it returns null.
     */
    public enum Type {
        NOTIFICATION,
        TICKET,
        ORDER,
        ADDON_CONFIRMED,
        ADDON_APPROVED,
        ADDON_REJECTED,
        ADDON_EXPIRED,
        ADDON_REQUESTED_ADMIN;
    }

    public enum SubType {
        HAL,
        MOENGAGE;
    }

    /**
     * Matching is by exact string, so "Completed" must arrive capitalised while the other three
     * are lower case.
     */
    public enum Status {
        @SerializedName("Completed")
        COMPLETE,
        @SerializedName("Read")
        READ,
        @SerializedName("acknowledged")
        ACKNOWLEDGED,
        @SerializedName("cancelled")
        CANCELLED;
    }
}
