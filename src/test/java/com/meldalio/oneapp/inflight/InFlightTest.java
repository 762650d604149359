package com.meldalio.oneapp.inflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;
import com.meldalio.oneapp.inflight.components.onboarding.InFlightOnBoardingActivity;
import com.meldalio.oneapp.inflight.components.onboardingsuccess.OnBoardingSuccessActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

/**
 * In-flight Wi-Fi, opened where InFlightLandingFactory.createLandingIntent opens it (no first-commit
 * screen of the home opens it): the onboarding asks for the location permission, the landing signs in
 * to the on-board portal of the stand-in server, and the manage switch keeps its state.
 */
@RunWith(RobolectricTestRunner.class)
public class InFlightTest {

    private static Activity openLanding() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        return AppStart.open(new Intent(app, InFlightLandingActivity.class));
    }

    @Test
    public void withoutThePermissionTheLandingOnboardsAndTheSuccessOpensTheLanding() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            Activity onboarding = openLanding();
            assertEquals(InFlightOnBoardingActivity.class, onboarding.getClass());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AppStart.click(onboarding, "Allow");
            Activity success = AppStart.follow(onboarding);
            assertEquals(OnBoardingSuccessActivity.class, success.getClass());
            AppStart.click(success, "Continue");
            AppStart.idle();
            Intent landingIntent = null;
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && InFlightLandingActivity.class.getName().equals(next.getComponent().getClassName())) {
                    landingIntent = next;
                }
            }
            Activity landing = AppStart.open(landingIntent);
            assertEquals(InFlightLandingActivity.class, landing.getClass());
            assertTrue(AppStart.visibleTexts(landing).contains("Not connected to the on-board Wi-Fi"));
        }
    }
}
