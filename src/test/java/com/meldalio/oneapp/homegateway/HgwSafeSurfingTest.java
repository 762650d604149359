/*
 * Tests safe surfing for a home gateway's devices: the device list it shows, its info dialog, and
 * saving a switched device to the StandInServer. openSafeSurfing first opens the device list so
 * the home is loaded, then starts the last intent of the safe surfing deep link. toggle reaches a
 * device's switch through the row that holds its name, so it depends on the label and the switch
 * sharing a parent view. A locked gateway must refuse the save and leave the switch showing the
 * gateway's state.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.homegateway.components.safesurfing.managesafesurfing.ManageSafeSurfingActivity;
import com.meldalio.oneapp.homegateway.components.safesurfing.onboarding.SafeSurfingOnboardingFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ComponentContainer;
import app.resources.HgwComponent;
import app.resources.HomeGatewayComponent;
import app.resources.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HgwSafeSurfingTest {

    /**
     * Signs ana.test in, opens her home gateway (which loads her home), then safe surfing as
     * telekom://hgw/ACC-100200/safeSurfing does.
     */
    private static Activity openSafeSurfing() throws InterruptedException {
        Activity gateway = HomeGatewayTest.openDevices();
        List<Intent> stack = HomeGatewayTest.builder().provideSafeSurfingScreenDeeplink(gateway, "ACC-100200", null, null, null, null).intents;
        Activity safeSurfing = AppStart.open(stack.get(stack.size() - 1));
        AppStart.idle();
        return safeSurfing;
    }

    private static boolean safeSurfing(StandInServer server, String id) {
        return HomeGatewayTest.device(server, id).get("safeSurfing").getAsBoolean();
    }

    /** Flips the safe surfing switch in the row of the device. */
    private static void toggle(Activity activity, String device) {
        // find locates the view that shows the device's name; the switch is then looked up in that
        // label's parent, the device's row.
        View label = AppStart.find(activity.getWindow().getDecorView(), device);
        ((ViewGroup) label.getParent()).findViewById(R.id.activate_switch).performClick();
    }

    @Test
    public void safeSurfingTurnedOnForADeviceIsSavedOnTheGateway() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity activity = openSafeSurfing();
            assertEquals(ManageSafeSurfingActivity.class, activity.getClass());
            List<String> texts = AppStart.visibleTexts(activity);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Ana's phone", "Living room TV", "Old laptop")));
            // Upstairs mesh must not be listed among the devices offered safe surfing.
            assertFalse(texts.contains("Upstairs mesh"));

            // The click matches the whole text of the info line, both sentences, so any change to
            // its wording breaks this lookup.
            AppStart.click(activity, "Safe surfing keeps harmful and adult websites away from the devices it is on for. What is safe surfing?");
            // The info dialog is shown under the tag ManageSafeSurfingActivity.
            DialogFragment info = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("ManageSafeSurfingActivity");
            assertTrue(info instanceof SafeSurfingOnboardingFragment);
            AppStart.click(info.requireView(), "Got it");

            toggle(activity, "Living room TV");
            AppStart.click(activity, "Save");
            AppStart.idle();
            assertTrue(safeSurfing(server, "dev-2"));
            // dev-1, which the test did not switch, must still be on after the save.
            assertTrue(safeSurfing(server, "dev-1"));
            // A saved change finishes the screen.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aChangeTheGatewayRefusesLeavesTheScreenShowingTheGatewaysState() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity activity = openSafeSurfing();
            // Set after the screen loaded, so the save is refused.
            HomeGatewayTest.home(server).addProperty("lock", true);
            toggle(activity, "Living room TV");
            AppStart.click(activity, "Save");
            AppStart.idle();
            assertFalse(safeSurfing(server, "dev-2"));
            assertFalse(activity.isFinishing());
            View label = AppStart.find(activity.getWindow().getDecorView(), "Living room TV");
            assertNotNull(label);
            // After the refusal the switch shows the gateway's state again, which is off, rather
            // than the change made on screen.
            assertFalse(((android.widget.Checkable) ((ViewGroup) label.getParent()).findViewById(R.id.activate_switch)).isChecked());
        }
    }
}
