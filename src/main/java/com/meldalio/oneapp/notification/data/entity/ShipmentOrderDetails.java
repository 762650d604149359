package com.meldalio.oneapp.notification.data.entity;

import app.resources.R;

import app.resources.ayt;

import org.joda.time.DateTime;

/**
 * Delivery order payload. The DateTime fields and the nested objects may be null, since nothing
 * here sets them.
 */
public class ShipmentOrderDetails {
    protected String orderId;
    protected String name;
    protected String description;
    protected ShipmentStatus shipmentStatus;
    protected OrderStatus orderStatus;
    protected String orderNumber;
    protected DateTime creationDate;
    protected DateTime orderDate;
    protected DateTime estimatedDateOfDelivery;
    protected String customerName;
    protected DeliveryAddress deliveryAddress;
    protected String carrierTrackingUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ShipmentStatus getShipmentStatus() {
        return shipmentStatus;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public DateTime getOrderDate() {
        return orderDate;
    }

    public DateTime getEstimatedDateOfDelivery() {
        return estimatedDateOfDelivery;
    }

    public String getCustomerName() {
        return customerName;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getCarrierTrackingUrl() {
        return carrierTrackingUrl;
    }

    /**
     * Plain status values carrying no display data, unlike ShipmentStatus.
     */
    public enum OrderStatus {
        @ayt(ˋ = "acknowledged")
        ACKNOWLEDGED,
        @ayt(ˋ = "rejected")
        REJECTED,
        @ayt(ˋ = "inProgress")
        INPROGRESS,
        @ayt(ˋ = "pending")
        PENDING,
        @ayt(ˋ = "held")
        HELD,
        @ayt(ˋ = "cancelled")
        CANCELLED,
        @ayt(ˋ = "completed")
        COMPLETED,
        @ayt(ˋ = "failed")
        FAILED,
        @ayt(ˋ = "partial")
        PARTIAL
    }

    /**
     * Each status carries its own icon, icon background and rotation angle. Only DELIVERED uses
     * the success background and only ERROR the error background, while all others use the default
     * one.
     */
    public enum ShipmentStatus {

        @ayt(ˋ = "initialized")
        INITIALIZED(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @ayt(ˋ = "inProcess")
        INPROCESS(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @ayt(ˋ = "processed")
        PROCESSED(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @ayt(ˋ = "shipped")
        SHIPPED(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @ayt(ˋ = "inCustoms")
        INCUSTOMS(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @ayt(ˋ = "delivered")
        DELIVERED(R.drawable.ic_shipment_completed, R.drawable.bg_shipment_status_success, 0),
        /**
         * Reuses the completed icon, rotated by 180, and is the only status with a non-zero angle.
         */
        @ayt(ˋ = "returned")
        RETURNED(R.drawable.ic_shipment_completed, R.drawable.bg_shipment_status_default, 180),
        @ayt(ˋ = "error")
        ERROR(R.drawable.ic_shipment_completed, R.drawable.bg_shipment_status_error, 0);

        private final int iconResId;
        private final int iconBackgroundResId;
        private final int rotateAngle;

        /**
         * The iconBackgroundId parameter is stored in iconBackgroundResId.
         */
        ShipmentStatus(int iconResId, int iconBackgroundId, int rotateAngle) {
            this.iconResId = iconResId;
            this.iconBackgroundResId = iconBackgroundId;
            this.rotateAngle = rotateAngle;
        }

        public final int getIconResId() {
            return this.iconResId;
        }

        public final int getIconBackgroundResId() {
            return this.iconBackgroundResId;
        }

        public final int getRotateAngle() {
            return this.rotateAngle;
        }
    }
}
