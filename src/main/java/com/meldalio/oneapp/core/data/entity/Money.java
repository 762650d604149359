package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount of money in one currency unit, as the billing API sends it ({"value": 12.5, "unit": "EUR"}).
 */
public class Money implements Serializable {
    private BigDecimal value;
    private String unit;

    public Money(BigDecimal value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public BigDecimal getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
