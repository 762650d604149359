/*
 * Read-only street, city and postal code of a delivery address; with no setters, each field stays
 * null unless filled from outside.
 */
package com.meldalio.oneapp.notification.data.entity;

/**
 * The address an order is delivered to.
 */
public class DeliveryAddress {

    private String street;

    private String city;

    private String postalCode;

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
