/*
 * Result screen built on BaseConnectResultActivity that differs from it only in the injection call
 * and the title resource it returns.
 */
package com.meldalio.oneapp.auth.components.connectservice.serviceconnected;

import com.meldalio.oneapp.auth.components.connectservice.BaseConnectResultActivity;

import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;

/**
 * The services a service PIN connected to the profile.
 */
public class ServiceConnectedActivity extends BaseConnectResultActivity {

    @Override
    protected void inject() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.connect_service_connected_title;
    }
}
