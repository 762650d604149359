package com.meldalio.oneapp.service.data.entities.managebusinesscalls;

import app.resources.Weekday;

/**
 * A day of the week as the business-call rule shows it: selected when the rule applies on it.
 */
public class WeekDay {
    private final Weekday week;
    private boolean selected;

    public WeekDay(Weekday week, boolean selected) {
        this.week = week;
        this.selected = selected;
    }

    public Weekday getWeek() {
        return week;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
