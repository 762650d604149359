package com.meldalio.oneapp.serviceinterface.data.entities.profile;

import java.io.Serializable;

/**
 * Links a service product to the home-gateway product it includes. Read from the server; there
 * are no setters.
 */
public class HgwProductMapping implements Serializable {

    private String productId;

    private String hgwProductId;

    private String name;

    public String getProductId() {
        return productId;
    }

    public String getHgwProductId() {
        return hgwProductId;
    }

    public String getName() {
        return name;
    }
}
