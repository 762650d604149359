package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;

/**
 * A transfer set up from a service's data: the amount a recipient gets, once or every month.
 */
public class Bucket implements Serializable {
    private String id;
    private Recipient recipient;
    private DataUnit amount;
    private boolean recurring;

    public String getId() {
        return id;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public DataUnit getAmount() {
        return amount;
    }

    public boolean isRecurring() {
        return recurring;
    }
}
