package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;

/**
 * A service that data can be transferred to.
 */
public class Recipient implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
