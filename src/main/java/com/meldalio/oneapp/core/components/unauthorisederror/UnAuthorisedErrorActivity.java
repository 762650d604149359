/*
 * Error screen for an ended session. It injects itself, supplies fixed title and message
 * resources, and returns true from restartsApp for the base error activity to act on.
 */
package com.meldalio.oneapp.core.components.unauthorisederror;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * The session ended; its button starts the app again, which leads to the sign-in.
 */
public class UnAuthorisedErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectUnAuthorisedErrorActivity(this);
    }

    /**
     * The same title and message resources are reused by UnAuthorisedErrorView, so the screen and
     * the inline notice read alike.
     */
    @Override
    protected int getTitleRes() {
        return R.string.error_unauthorised_title;
    }

    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_unauthorised_message;
    }

    /**
     * Marks this screen as one whose button restarts the app.
     */
    @Override
    protected boolean restartsApp() {
        return true;
    }
}
