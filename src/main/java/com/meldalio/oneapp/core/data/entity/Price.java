package com.meldalio.oneapp.core.data.entity;

import java.io.Serializable;
import java.util.Locale;

/**
 * The price of an item paid for: its amount with tax and its currency.
 */
public class Price implements Serializable {

    private double taxIncludedAmount;

    private String currencyCode;

    /** True when nothing is to be paid. */
    public boolean isFree() {
        return taxIncludedAmount == 0;
    }

    /** The amount with two decimals and its currency, for example "4.99 EUR". */
    public String format() {
        return String.format(Locale.getDefault(), "%.2f %s", taxIncludedAmount, currencyCode == null ? "" : currencyCode).trim();
    }
}
