package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.io.Serializable;

/**
 * The time of day a rule applies, from startTime to endTime ("HH:mm:ss").
 */
public class DayPeriod implements Serializable {
    private String startTime;
    private String endTime;

    public DayPeriod(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
