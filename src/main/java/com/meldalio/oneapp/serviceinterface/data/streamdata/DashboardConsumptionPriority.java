package com.meldalio.oneapp.serviceinterface.data.streamdata;

import app.resources.JsonName;

/**
 * Serialized as the lowercase strings given in each JsonName annotation.
 */
public enum DashboardConsumptionPriority {
    @JsonName(value = "primary")
    PRIMARY,
    @JsonName(value = "secondary")
    SECONDARY
}
