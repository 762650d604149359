/*
 * Tests the router's first-time setup. It covers the onboarding screen with its help sheet, a
 * setup the server accepts, which creates the home and leads to the device list, and a setup the
 * server refuses, which offers a retry and a way out. openSetup signs in and opens the onboarding
 * intent that the HgwComponent builder makes for an account, a product id and a home name. The
 * tests use one product id that succeeds and one that the server refuses. sheet finds the bottom
 * sheet on screen, so its texts can be read and its buttons clicked.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.onboarding.OnboardingActivity;
import com.meldalio.oneapp.homegateway.components.success.SuccessActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ComponentContainer;
import app.resources.HgwComponent;
import app.resources.HomeGatewayComponent;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class RouterSetupTest {

    /** Signs ana.test in and opens the first-time setup of her fixed internet's router. */
    private static Activity openSetup(String hgwProductId) throws InterruptedException {
        Activity landing = AppStart.launch();
        LoginTest.logIn(landing, "ana.test", "Start1234");
        Activity home = AppStart.follow(landing);
        HgwComponent builder = HomeGatewayTest.builder();
        // onboardingIntent takes the starting activity, the account, the router's product id and
        // the home name, which later appears in the success text and in the server's state.
        Activity setup = AppStart.open(builder.onboardingIntent(home, "ACC-100200", hgwProductId, "Ana's home"));
        AppStart.idle();
        return setup;
    }

    /** The content of the bottom sheet shown over the screen. */
    private static View sheet(Activity activity) {
        // Walks the fragments and returns the decor view of the first AppBottomSheet that
        // currently has a dialog. It returns null when no sheet is showing.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppBottomSheet && ((AppBottomSheet) fragment).getDialog() != null) {
                return ((AppBottomSheet) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void theRouterSetUpFromTheStartMakesItsHomeAndOpensItsHomeNetwork() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject homes = server.state().getAsJsonObject("hgw").getAsJsonObject("homes");
            // The home is removed first, so the successful setup has to create it; the check comes
            // after the success screen.
            homes.remove("home-ACC-100200");
            Activity setup = openSetup("HGW-100200");
            assertEquals(OnboardingActivity.class, setup.getClass());
            assertTrue(AppStart.visibleTexts(setup).containsAll(Arrays.asList("Connect to your router", "I am connected", "Need help?")));

            AppStart.click(setup, "Need help?");
            // The help content changes in place when "Check the manual" is clicked, so sheet is
            // called again for each read.
            assertTrue(AppStart.visibleTexts(sheet(setup)).contains("Joining the router's Wi-Fi"));
            AppStart.click(sheet(setup), "Check the manual");
            assertTrue(AppStart.visibleTexts(sheet(setup)).contains("Your router's Wi-Fi name and password"));
            AppStart.click(sheet(setup), "Got it");

            AppStart.click(setup, "I am connected");
            Activity success = AppStart.follow(setup);
            assertEquals(SuccessActivity.class, success.getClass());
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(success);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Your router is set up",
                    "Ana's home is ready. You can now manage your home network in the app.")));
            // The created home carries the name passed to onboardingIntent.
            assertEquals("Ana's home", homes.getAsJsonObject("home-ACC-100200").get("name").getAsString());

            AppStart.click(success, "Go to my home network");
            // The success screen leads to the device list of the new home.
            assertEquals(SelfCareHgwHostsActivity.class, AppStart.follow(success).getClass());
        }
    }

    @Test
    public void aSetupTheServerRefusesIsShownAndCanBeTriedAgainOrLeft() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // With this product id the server refuses the setup, and the error stays on the
            // onboarding screen.
            Activity setup = openSetup("HGW-999999");
            AppStart.click(setup, "I am connected");
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(setup);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("The setup did not work",
                    "This service has no router to set up.")));

            AppStart.click(setup, "Try again");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(setup).contains("I am connected"));

            // Back during setup shows an interruption prompt instead of closing. Only "Set up
            // later" finishes the activity.
            setup.onBackPressed();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(setup).contains("Setup interrupted"));
            assertFalse(setup.isFinishing());
            AppStart.click(setup, "Set up later");
            assertTrue(setup.isFinishing());
        }
    }
}
