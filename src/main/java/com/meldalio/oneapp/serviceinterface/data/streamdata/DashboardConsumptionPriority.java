package com.meldalio.oneapp.serviceinterface.data.streamdata;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized as the lowercase strings given in each SerializedName annotation.
 */
public enum DashboardConsumptionPriority {
    @SerializedName(value = "primary")
    PRIMARY,
    @SerializedName(value = "secondary")
    SECONDARY
}
