package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;

/**
 * An amount of data (or of another unit), such as 500 MB.
 */
public class DataUnit implements Serializable {
    private float value;
    private String unit;

    public DataUnit(Number value, String unit) {
        this.value = value.floatValue();
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
