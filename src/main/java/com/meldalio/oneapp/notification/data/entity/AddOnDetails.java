package com.meldalio.oneapp.notification.data.entity;

import app.resources.ayt;

/**
 * Has getters only and nothing here assigns the fields, so any value read from it may be null.
 */
public class AddOnDetails {

    private String addOnName;

    private String serviceName;

    private String mainServiceProductId;

    private String addOnProductOfferId;

    @ayt(ˋ = "labelCTA")
    private String ctaLabel;

    @ayt(ˋ = "androidContextActionDeepLink")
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
