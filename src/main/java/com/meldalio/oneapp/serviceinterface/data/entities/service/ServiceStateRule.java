package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.io.Serializable;
import java.util.List;

/**
 * A time rule of a value-added service (business calls): its state ("active" or "inactive"), the
 * time of day and the days it applies.
 */
public class ServiceStateRule implements Serializable {
    private String id;
    private String state;
    private DayPeriod dayPeriod;
    private List<String> days;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DayPeriod getDayPeriod() {
        return dayPeriod;
    }

    public void setDayPeriod(DayPeriod dayPeriod) {
        this.dayPeriod = dayPeriod;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }
}
