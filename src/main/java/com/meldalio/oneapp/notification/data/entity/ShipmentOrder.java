package com.meldalio.oneapp.notification.data.entity;

import java.io.Serializable;

/**
 * The order a shipment notification is about; its details are loaded with the order id.
 */
public class ShipmentOrder implements Serializable {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return "ShipmentOrder{orderId='" + orderId + "'}";
    }
}
