package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Test
    public void withoutTheCmsPublicKeyTheLandingOpensTheNoPublicKeyError() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject auth = server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap")
                    .getAsJsonObject("auth");
            // With the public key gone the landing cannot be used, so launching opens the error
            // screen in its place.
            auth.remove("rsaPublicKey");

            Activity screen = AppStart.launch();

            assertEquals(NoPublicKeyErrorActivity.class, screen.getClass());
            assertTrue(AppStart.visibleTexts(screen).contains("Log in is not available"));
        }
    }

    @Test
    public void theLoginDeepLinkOpensTheLoginForm() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The app is launched first, and the deep link is then opened on top of that running
            // app.
            AppStart.launch();
            Activity screen = AppStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://auth/login/username")));
            // The link keeps the user on the landing activity, showing its user name form rather
            // than a separate screen.
            assertEquals(LandingActivity.class, screen.getClass());
            assertTrue(AppStart.visibleTexts(screen).contains("User name or e-mail"));
        }
    }

    @Test
    public void theGreenfieldEntryOpensTheOnboarding() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").getAsJsonObject("auth")
                    .add("greenfieldSetting", new JsonObject());
            Activity landing = AppStart.launch();
            AppStart.click(landing, "New here? Get started");
            // Waits for the onboarding to appear inside the same landing activity before checking
            // its text.
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(landing).contains("Get started"));

            landing.findViewById(R.id.submit_button).performClick();
            // The onboarding's submit leads to the not-implemented screen.
            assertEquals(NotImplementedActivity.class, AppStart.follow(landing).getClass());
        }
    }
}
