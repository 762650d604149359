package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;

/**
 * The request to close a ticket (SupportTicketApi PUT tickets/{id}): the state it goes to.
 */
public class TicketCloseResponse implements Serializable {
    private final String status;

    public TicketCloseResponse(String status) {
        this.status = status;
    }
}
