package com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.resources.ComponentContainer;
import app.resources.SettingsViewInjector;

/**
 * The profile's status on the settings landing. It is injected like the landing's other views;
 * the first commit gives it no content of its own.
 */
public class ProfileStatusView extends LinearLayout {

    public ProfileStatusView(Context context) {
        super(context);
        ((SettingsViewInjector) ComponentContainer.get()).injectProfileStatus(this);
    }

    public ProfileStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((SettingsViewInjector) ComponentContainer.get()).injectProfileStatus(this);
    }
}
