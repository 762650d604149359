package com.meldalio.oneapp.core.data.entity;

/**
 * The screens that have contextual help.
 */
public enum ContextualHelpItemType {
    INBOX,
    TARIFF_CHANGE,
    IN_FLIGHT
}
