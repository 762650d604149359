package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * What an order does with an add-on: adds it to the product or deletes it.
 */
public enum OfferingAction {
    ADD,
    DELETE
}
