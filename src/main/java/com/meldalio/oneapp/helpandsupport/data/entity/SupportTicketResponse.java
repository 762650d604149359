/*
 * Holds one page of the user's tickets, each with its id, category, status and created date kept
 * as strings. getTickets returns a new empty list when the field is absent, so a missing list and
 * an empty one look the same to callers.
 */
package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's tickets (SupportTicketApi tickets/list).
 */
public class SupportTicketResponse implements Serializable {
    private List<Ticket> tickets;

    public List<Ticket> getTickets() {
        return tickets == null ? new ArrayList<>() : tickets;
    }

    /** One ticket of the list. */
    public static class Ticket implements Serializable {
        private String id;
        private String category;
        private String status;
        /**
         * Kept as the raw string, so any parsing into a date is left to the caller.
         */
        private String createdDate;

        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
