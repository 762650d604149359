package com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase;

import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;

import app.resources.ConsentDetailsFragment;

/**
 * A page of setting up a home gateway: the step it shows, and its button moving on to the next
 * screen.
 */
public abstract class OnboardingBaseFragment extends ConsentDetailsFragment {

    public abstract HgwSetupStep getSetupStep();

    public abstract void moveToNextScreen();

    @Override
    protected void onButtonClicked() {
        moveToNextScreen();
    }
}
