/*
 * Holds an add-on's details as read from JSON by Gson. The fields have no setters and are filled
 * only through deserialization, and being Serializable lets the object travel inside a serialized
 * B2bNotification.
 */
package com.meldalio.oneapp.notification.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddOnDetails implements Serializable {

    private String addOnName;

    private String serviceName;

    private String mainServiceProductId;

    private String addOnProductOfferId;

    /**
     * The JSON keys for this field and ctaAction come from the annotations, not the field names,
     * so changing an annotation value changes which key is read.
     */
    @SerializedName("labelCTA")
    private String ctaLabel;

    @SerializedName("androidContextActionDeepLink")
    private String ctaAction;

    private String addOnProductOrderId;

    public String getAddOnName() {
        return addOnName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMainServiceProductId() {
        return mainServiceProductId;
    }

    public String getAddOnProductOfferId() {
        return addOnProductOfferId;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    public String getAddOnProductOrderId() {
        return addOnProductOrderId;
    }
}
