/*
 * Error screen for failures the app cannot classify. It injects itself and supplies fixed title
 * and message resources to the base error activity.
 */
package com.meldalio.oneapp.core.components.unknownerror;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * A failure the app cannot name.
 */
public class UnknownErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectUnknownErrorActivity(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_unknown_title;
    }

    /**
     * The throwable is ignored, so the same message appears for every unknown error.
     */
    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_unknown_message;
    }
}
