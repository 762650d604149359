package com.meldalio.oneapp.serviceinterface.data;

import java.io.Serializable;
import java.util.List;

/**
 * The amounts that can be transferred, in one unit: the steps of the transfer slider.
 */
public class DataRange implements Serializable {
    private String unit;
    private List<Integer> values;

    public String getUnit() {
        return unit;
    }

    public List<Integer> getValues() {
        return values;
    }
}
