package com.meldalio.oneapp.service.api.response;

/**
 * The offer groups of a service.
 */
public class OfferGroupsInfo {

    /** The kind of offers a group holds. */
    public enum Type {
        DATA,
        VOICE,
        SMS
    }
}
