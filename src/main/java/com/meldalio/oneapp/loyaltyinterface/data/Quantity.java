package com.meldalio.oneapp.loyaltyinterface.data;

import java.io.Serializable;

/**
 * An amount of a loyalty offer: its balance in its unit ("points" for loyalty points).
 */
public class Quantity implements Serializable {

    private String unit;

    private String balance;

    public String getUnit() {
        return unit;
    }

    public String getBalance() {
        return balance;
    }
}
