/*
 * Error screen for failures that make the app unusable. It injects itself, names its title and
 * message resources, and answers true to restartsApp, which the base error activity reads.
 */
package com.meldalio.oneapp.core.components.genericerror.major;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * A failure that leaves the app unusable; its button starts the app again.
 */
public class MajorErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectMajorErrorActivity(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_major_title;
    }

    /**
     * The message does not depend on the error passed in.
     */
    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_major_message;
    }

    /**
     * The hook that marks this screen as one whose button restarts the app.
     */
    @Override
    protected boolean restartsApp() {
        return true;
    }
}
