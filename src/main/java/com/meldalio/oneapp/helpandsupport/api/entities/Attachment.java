package com.meldalio.oneapp.helpandsupport.api.entities;

import java.io.Serializable;

/**
 * A file attached to a new ticket: its name and its content address.
 */
public class Attachment implements Serializable {
    public final String name;
    public final String uri;

    public Attachment(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }
}
