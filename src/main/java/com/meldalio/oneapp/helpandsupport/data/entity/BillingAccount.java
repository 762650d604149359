package com.meldalio.oneapp.helpandsupport.data.entity;

import java.io.Serializable;

/**
 * A billing account a bill complaint may be about.
 */
public class BillingAccount implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
