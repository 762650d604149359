package com.meldalio.oneapp.serviceinterface.data.entities.selfcare;

/**
 * The kinds of prepaid balance a transfer takes from: data, voice, messages or credit, each with the
 * key a transfer request names and the unit of its amounts (credit is in the currency).
 */
public enum BalanceType {
    Data("DATA", "MB"),
    Voice("VOICE", "MIN"),
    SMS("SMS", "SMS"),
    Credit("CREDIT", null);

    private final String key;
    private final String unit;

    BalanceType(String key, String unit) {
        this.key = key;
        this.unit = unit;
    }

    public String getKey() {
        return key;
    }

    public String getUnit() {
        return unit;
    }
}
