package com.meldalio.oneapp.core.base;

/**
 * A named action that a screen hands back to the screen that opened it, such as "Action.CloseHost".
 */
public class Action {
    private final String name;

    public Action(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
