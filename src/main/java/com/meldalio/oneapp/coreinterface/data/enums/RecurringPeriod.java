package com.meldalio.oneapp.coreinterface.data.enums;

/**
 * How often a recurring payment is taken.
 */
public enum RecurringPeriod {
    DAILY, WEEKLY, BIWEEKLY, MONTHLY, BIMONTHLY, QUARTERLY
}
