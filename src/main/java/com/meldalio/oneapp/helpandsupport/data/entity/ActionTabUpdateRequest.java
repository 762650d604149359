package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;

/**
 * The changed contact of a ticket (SupportTicketApi PUT tickets/contactDetails/{id}).
 */
public class ActionTabUpdateRequest implements Serializable {
    private final String contactEmail;
    private final String contactPhone;

    public ActionTabUpdateRequest(String contactEmail, String contactPhone) {
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
    }
}
