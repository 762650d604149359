/*
 * Hosts the in-flight onboarding in one container and puts BasePermissionFragment into it; the
 * screen itself needs only a PlainScreenPresenter and the injection of mBuilder.
 */
package com.meldalio.oneapp.inflight.components.onboarding;

import app.resources.ComponentContainer;
import app.resources.InFlightLandingFactory;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.inflight.components.onboarding.elements.BasePermissionFragment;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.telekomme.R;

/**
 * The in-flight onboarding: it asks for the permissions in-flight Wi-Fi needs (BasePermissionFragment).
 */
public class InFlightOnBoardingActivity extends BaseActivity<PlainScreenPresenter> {
    public InFlightLandingFactory mBuilder;

    @Override
    protected void initPresenter() {
        ((InFlightComponent) ComponentContainer.get()).inject(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.inflight_onboarding);
        // After a rotation the fragment manager restores the fragment already in the container, so
        // a new one is added only when it is empty; replacing it every time would throw away the
        // restored fragment and any dialog it shows. commitNow adds it before setView returns.
        if (getSupportFragmentManager().findFragmentById(R.id.inflight_onboarding_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflight_onboarding_content, new BasePermissionFragment()).commitNow();
        }
    }
}
