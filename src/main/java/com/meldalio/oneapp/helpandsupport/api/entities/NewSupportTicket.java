package com.meldalio.oneapp.helpandsupport.api.entities;

import java.io.Serializable;

/**
 * A ticket to create (SupportTicketApi tickets/): its category, the service it is about, the
 * user's description and the contact to answer.
 */
public class NewSupportTicket implements Serializable {
    private final String category;
    private final String serviceId;
    private final String description;
    private final String contactEmail;

    public NewSupportTicket(String category, String serviceId, String description, String contactEmail) {
        this.category = category;
        this.serviceId = serviceId;
        this.description = description;
        this.contactEmail = contactEmail;
    }
}
