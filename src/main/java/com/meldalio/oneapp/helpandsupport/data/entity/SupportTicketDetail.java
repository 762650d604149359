package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;

/**
 * The details of a ticket (SupportTicketApi v2/tickets/{id}): what it is about, its state and the
 * contact the answer goes to.
 */
public class SupportTicketDetail implements Serializable {
    private String id;
    private String category;
    private String description;
    private String status;
    private String contactEmail;
    private String contactPhone;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
