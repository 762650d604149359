package com.meldalio.oneapp.auth.components.connectservice.discoveredservices;

import com.meldalio.oneapp.auth.components.connectservice.BaseConnectResultActivity;

import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;

/**
 * The services a login with an operator account found and connected to the profile.
 */
public class DiscoveredServicesActivity extends BaseConnectResultActivity {

    @Override
    protected void inject() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.connect_service_discovered_title;
    }
}
