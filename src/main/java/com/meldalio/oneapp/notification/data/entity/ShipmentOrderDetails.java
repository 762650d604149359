/*
 * Describes one shipment order as parsed from JSON: order data, dates as Joda DateTime, delivery
 * details and a tracking URL, all exposed through getters only. Its ShipmentStatus enum also holds
 * how each status is drawn, pairing an icon, an icon background and a rotate angle. Display code
 * can therefore read the look directly from the status value.
 */
package com.meldalio.oneapp.notification.data.entity;

import app.resources.R;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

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
     * Wire names are camelCase strings matched exactly; for example, "inProgress" becomes
     * INPROGRESS. A value outside this list parses to null.
     */
    public enum OrderStatus {
        @SerializedName("acknowledged")
        ACKNOWLEDGED,
        @SerializedName("rejected")
        REJECTED,
        @SerializedName("inProgress")
        INPROGRESS,
        @SerializedName("pending")
        PENDING,
        @SerializedName("held")
        HELD,
        @SerializedName("cancelled")
        CANCELLED,
        @SerializedName("completed")
        COMPLETED,
        @SerializedName("failed")
        FAILED,
        @SerializedName("partial")
        PARTIAL
    }

    /**
     * Every status before DELIVERED shares the in-progress icon on the default background.
     * DELIVERED uses the completed icon on the success background, and ERROR uses it on the error
     * background. RETURNED uses the completed icon on the default background, with a rotate angle
     * of 180 instead of 0.
     */
    public enum ShipmentStatus {

        @SerializedName("initialized")
        INITIALIZED(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @SerializedName("inProcess")
        INPROCESS(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @SerializedName("processed")
        PROCESSED(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @SerializedName("shipped")
        SHIPPED(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @SerializedName("inCustoms")
        INCUSTOMS(R.drawable.ic_shipment_in_progress, R.drawable.bg_shipment_status_default, 0),
        @SerializedName("delivered")
        DELIVERED(R.drawable.ic_shipment_completed, R.drawable.bg_shipment_status_success, 0),
        @SerializedName("returned")
        RETURNED(R.drawable.ic_shipment_completed, R.drawable.bg_shipment_status_default, 180),
        @SerializedName("error")
        ERROR(R.drawable.ic_shipment_completed, R.drawable.bg_shipment_status_error, 0);

        private final int iconResId;
        private final int iconBackgroundResId;
        private final int rotateAngle;

        /**
         * The arguments are stored unchanged in declaration order: icon, background, then angle;
         * the second is kept as iconBackgroundResId.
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

        /**
         * This is 0 for every status except RETURNED.
         */
        public final int getRotateAngle() {
            return this.rotateAngle;
        }
    }
}
