package com.meldalio.oneapp.service.data.entities.calllist;

/**
 * One call (or message, or data session) of the call list.
 */
public class CallItem {
    private String number;
    private String date;
    private String direction;
    private String type;
    private String duration;

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getDirection() {
        return direction;
    }

    public String getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }
}
