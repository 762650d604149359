/*
 * Error screen for a failed single request. It only injects itself and supplies fixed title and
 * message resources, leaving the behaviour to the base error activity.
 */
package com.meldalio.oneapp.core.components.genericerror.minor;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * A failure of one request, which the user can retry.
 */
public class MinorErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectMinorErrorActivity(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_minor_title;
    }

    /**
     * Every error gets the same message; the throwable is not inspected.
     */
    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_minor_message;
    }
}
