/*
 * Generic error screen with the default texts: the base error activity supplies the behaviour, and
 * this class only injects itself and names its title and message resources.
 */
package com.meldalio.oneapp.core.components.genericerror.defaults;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * The generic error screen with the default texts.
 */
public class DefaultsErrorActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectDefaultsErrorActivity(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_default_title;
    }

    /**
     * The error argument is ignored, so every failure shown here gets the same message.
     */
    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_default_message;
    }
}
