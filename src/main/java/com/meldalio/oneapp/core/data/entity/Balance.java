package com.meldalio.oneapp.core.data.entity;

/**
 * An amount of a balance: its value in its units (a currency code, or the unit of data, minutes or
 * messages).
 */
public class Balance {
    private double value;
    private String units;

    public Balance(double value, String units) {
        this.value = value;
        this.units = units;
    }

    public double getValue() {
        return value;
    }

    public String getUnits() {
        return units;
    }
}
