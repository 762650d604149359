/*
 * Stand-in for the MoEngage SDK's class GeoLocation, written from the callers in src/main/java:
 * a mutable latitude/longitude pair.
 */
package com.moe.pushlibrary.models;

public class GeoLocation {

    public double latitude;
    public double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
