/*
 * Holds the items of one bill, each with an id and a name, and returns a new empty list when the
 * item list is absent.
 */
package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The items of a bill (SupportTicketApi customerBills/{id}/billItems).
 */
public class BillingItemResponse implements Serializable {
    private List<BillItem> billItems;

    public List<BillItem> getBillItems() {
        // The empty list is new on each call and is not stored, so adding to it changes nothing in
        // this object.
        return billItems == null ? new ArrayList<>() : billItems;
    }

    /** One item of a bill. */
    public static class BillItem implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
