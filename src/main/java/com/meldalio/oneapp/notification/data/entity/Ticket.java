/*
 * Holds one support ticket as parsed from JSON: identifiers, description, company, creation and
 * estimated solution dates, a detailed status text and a status, all read-only through getters. It
 * is Serializable so it can travel inside a serialized Notification.
 */
package com.meldalio.oneapp.notification.data.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class Ticket implements Serializable{
    private String id;
    private String ticketNumber;
    private String description;
    private String company;
    private DateTime creationDate;
    private String detailedStatus;
    private Status status;
    private DateTime estimatedDateOfSolution;

    public DateTime getEstimatedDateOfSolution() {
        return estimatedDateOfSolution;
    }

    public Status getStatus() {
        return status;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public String getDetailedStatus() {
        return detailedStatus;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Parsed from the exact camelCase strings shown; "inProgress" maps to IN_PROGRESS, and an
     * unlisted string gives a null status.
     */
    public enum Status {
        @SerializedName("submitted")
        SUBMITTED,
        @SerializedName("rejected")
        REJECTED,
        @SerializedName("acknowledged")
        ACKNOWLEDGED,
        @SerializedName("inProgress")
        IN_PROGRESS,
        @SerializedName("resolved")
        RESOLVED,
        @SerializedName("closed")
        CLOSED,
        @SerializedName("cancelled")
        CANCELLED
    }
    
}
