package com.meldalio.oneapp.notification.data.entity;

import android.os.Bundle;

/**
 * A call-to-action button of a MoEngage inbox message: its title, what it does and the data it
 * needs (the activity class name of a screen, the URL of a deep link, the number to call). Screen
 * actions may carry extras for the activity.
 */
public class CtaAction {

    public enum Action {
        NAV_SCREEN,
        NAV_DEEPLINK,
        CALL
    }

    private final String title;

    private final String data;

    private final Action action;

    private Bundle extras;

    public CtaAction(String title, String data, Action action) {
        this.title = title;
        this.data = data;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }

    public Action getAction() {
        return action;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
