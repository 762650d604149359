package com.meldalio.oneapp.coreinterface.data.enums;

/**
 * Keyboard shown for an input field: letters and digits, or digits only.
 */
public enum KeyboardType {
    ALPHANUMERIC,
    NUMERIC
}
