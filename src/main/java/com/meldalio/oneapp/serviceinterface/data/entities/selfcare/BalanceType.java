package com.meldalio.oneapp.serviceinterface.data.entities.selfcare;

import java.util.Currency;
import java.util.Locale;

import app.R;

/**
 * The kinds of prepaid balance a transfer takes from: data, voice, messages or credit, each with the
 * key a transfer request names, the unit of its amounts and its label (credit is in the currency).
 */
public enum BalanceType {
    Data("DATA", "MB", R.string.balance_type_data),
    Voice("VOICE", "MIN", R.string.balance_type_voice),
    SMS("SMS", "SMS", R.string.balance_type_sms),
    Credit("CREDIT", null, 0);

    private final String key;
    private final String unit;
    private final int stringResId;

    BalanceType(String key, String unit, int stringResId) {
        this.key = key;
        this.unit = unit;
        this.stringResId = stringResId;
    }

    public String getKey() {
        return key;
    }

    public String getUnit() {
        return unit;
    }

    public int getStringResId() {
        return stringResId;
    }

    /**
     * The credit's currency: the configured code, or else the currency of the natco's country.
     */
    public String getCurrencyCode(String natcoCountryCode, String configuredCode) {
        if (configuredCode != null && !configuredCode.isEmpty()) {
            return configuredCode;
        }
        return Currency.getInstance(new Locale("", natcoCountryCode)).getCurrencyCode();
    }
}
