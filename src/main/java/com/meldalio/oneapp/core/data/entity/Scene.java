package com.meldalio.oneapp.core.data.entity;

import android.view.View;

/**
 * A view that takes part in a shared-element transition, with the transition name it carries.
 */
public class Scene {
    private final View view;
    private final String transitionName;

    public Scene(View view, String transitionName) {
        this.view = view;
        this.transitionName = transitionName;
    }

    public View getView() {
        return view;
    }

    public String getTransitionName() {
        return transitionName;
    }
}
