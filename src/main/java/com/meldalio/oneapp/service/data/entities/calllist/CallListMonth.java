package com.meldalio.oneapp.service.data.entities.calllist;

/**
 * A calendar month of the call list (month 1 to 12).
 */
public class CallListMonth {
    private final int year;
    private final int month;

    public CallListMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
