package com.meldalio.oneapp.core.data.entity;

import android.os.Bundle;

/**
 * Enough to create a fragment again: its class name and its arguments.
 */
public class FragmentInfo {

    private final String className;
    private final Bundle arguments;

    public FragmentInfo(String className, Bundle arguments) {
        this.className = className;
        this.arguments = arguments;
    }

    public String getClassName() {
        return className;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
