/*
 * Checks disconnecting a bundle from the profile's bundles and services screen, and verifies the
 * result in the server's JSON state. openProfile signs in through HomeTest, goes to Profile and
 * then Bundles and services, and asserts it landed on ConnectedServiceActivity; SharedServicesTest
 * reuses it. One test disconnects the bundle along with both its services. The other test makes
 * every service's disconnection fail and checks that the bundle stays.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.service.components.disconnectservicesuccess.DisconnectServiceSuccessActivity;
import com.meldalio.oneapp.service.components.serviceslists.connectedservices.ConnectedServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.StandInServer;

/**
 * The Config qualifier gives a 411 by 1600 dp screen, which lays out more of the list at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ProfileServicesTest {

    /**
     * Package-private so other tests can reach this screen. The server must already be started.
     */
    static Activity openProfile() throws Exception {
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Profile");
        Activity settings = AppStart.follow(home);
        AppStart.click(settings, "Bundles and services");
        Activity profile = AppStart.follow(settings);
        assertTrue(profile.toString(), profile instanceof ConnectedServiceActivity);
        AppStart.idle();
        return profile;
    }

    @Test
    public void aBundleOfTheProfileIsDisconnectedWithItsServices() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity profile = openProfile();
            // The bundle Magenta 1 shows both its services, 2 of 2 in use.
            assertTrue(AppStart.visibleTexts(profile).toString(), AppStart.visibleTexts(profile).containsAll(Arrays.asList(
                    "Services", "Magenta 1: 2 of 2 in use", "Mobile 38267000001", "Home internet ACC-100200")));

            AppStart.click(profile, "Disconnect");
            Activity done = AppStart.follow(profile);
            assertTrue(done.toString(), done instanceof DisconnectServiceSuccessActivity);
            assertEquals(Arrays.asList("The bundle Magenta 1 is disconnected.\nMobile 38267000001\nHome internet ACC-100200", "Done"),
                    AppStart.visibleTexts(done));
            // After success, the first user's service list is empty and profile-1 has no bundle
            // left.
            JsonObject user = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject();
            assertEquals(0, user.getAsJsonArray("services").size());
            assertEquals(0, server.state().getAsJsonObject("profileBundles").getAsJsonArray("profile-1").size());
        }
    }

    @Test
    public void aBundleWhoseServicesAllFailStaysAndTheyAreNamed() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity profile = openProfile();
            JsonObject user = server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject();
            // Replacing the first user's services with an empty array before Disconnect makes each
            // of the bundle's services fail, as the toast naming both of them expects.
            user.add("services", new com.google.gson.JsonArray());
            AppStart.click(profile, "Disconnect");
            AppStart.idle();
            assertEquals("These services could not be disconnected: Mobile 38267000001, Home internet ACC-100200",
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // On failure the app stays on the profile screen and the bundle is kept: profile-1
            // still holds one entry.
            assertTrue(AppStart.follow(profile) instanceof ConnectedServiceActivity);
            assertEquals(1, server.state().getAsJsonObject("profileBundles").getAsJsonArray("profile-1").size());
        }
    }
}
