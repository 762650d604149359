/*
 * Last onboarding screen: injection fills mBuilder, and the continue button replaces this screen
 * with the task stack that mBuilder builds.
 */
package com.meldalio.oneapp.inflight.components.onboardingsuccess;

import android.content.Intent;

import app.resources.ComponentContainer;
import app.resources.InFlightLandingFactory;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.telekomme.R;

/**
 * The onboarding's end: its button opens the in-flight landing over the home.
 */
public class OnBoardingSuccessActivity extends BaseActivity<PlainScreenPresenter> {
    public InFlightLandingFactory mBuilder;

    @Override
    protected void initPresenter() {
        ((InFlightComponent) ComponentContainer.get()).inject(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.inflight_onboarding_success);
        findViewById(R.id.inflight_success_continue).setOnClickListener(v -> {
            // startActivities opens the intents in list order, the last one on top and the earlier
            // ones behind it for Back; finish removes this screen so Back does not return to it.
            startActivities(mBuilder.createTaskStack(this, true).getIntents().toArray(new Intent[0]));
            finish();
        });
    }
}
