/*
 * Error screen for a server that cannot serve the request right now. It injects itself and
 * supplies fixed title and message resources to the base error activity.
 */
package com.meldalio.oneapp.core.components.serviceunavailable;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * The server cannot serve the request at the moment.
 */
public class ServiceUnavailableActivity extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectServiceUnavailableActivity(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_service_unavailable_title;
    }

    /**
     * The message is the same whatever error is passed in.
     */
    @Override
    protected int getMessageRes(Throwable error) {
        return R.string.error_service_unavailable_message;
    }
}
