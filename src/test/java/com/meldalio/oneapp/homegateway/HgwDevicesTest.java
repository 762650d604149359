/*
 * Exercises one home gateway's devices through the screens that HomeGatewayTest.openDevices opens
 * after sign-in: renaming a device, its time rules, the always-online whitelist and removing a
 * device. Each test checks both what the screen shows and the device as the StandInServer holds
 * it, read with HomeGatewayTest.device. A change therefore counts only if it reached the server.
 * The last test sets lock on the served home before acting, and expects the gateway's refusal to
 * leave the screen and the server as they were.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ComponentContainer;
import app.resources.HomeGatewayComponent;
import app.resources.R;
import standin.StandInServer;

/** The devices of a home gateway: renaming one, its time rules, the whitelist, removing one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HgwDevicesTest {

    private static Activity openDevice(Activity hosts, String name) throws InterruptedException {
        // Clicks the row that shows the device's name and follows the activity it starts; idle
        // lets that screen load its data before it is returned.
        AppStart.click(hosts, name);
        Activity details = AppStart.follow(hosts);
        AppStart.idle();
        return details;
    }

    @Test
    public void aDeviceShowsItsRulesAndIsRenamedButNotWithAnEmptyName() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity details = openDevice(HomeGatewayTest.openDevices(), "Ana's phone");
            assertTrue(AppStart.visibleTexts(details).toString(), AppStart.visibleTexts(details).containsAll(Arrays.asList(
                    "Ana's phone", "Excellent signal", "Time rules", "Bedtime", "Mon 22:00–06:00")));

            AppStart.click(details, "Rename device");
            AppStart.idle();
            EditText name = details.findViewById(R.id.hgw_edit_host_name);
            assertEquals("Ana's phone", name.getText().toString());
            // A name made only of spaces counts as empty: the screen shows its error and the
            // server keeps the old name.
            name.setText("  ");
            AppStart.click(details, "Save");
            assertTrue(AppStart.visibleTexts(details).contains("Enter a name for the device."));
            assertEquals("Ana's phone", HomeGatewayTest.device(server, "dev-1").get("name").getAsString());

            name.setText("Ana's tablet");
            AppStart.click(details, "Save");
            AppStart.idle();
            // The edit field leaves the view tree once a save succeeds, so findViewById returns
            // null.
            assertNull(details.findViewById(R.id.hgw_edit_host_name));
            assertTrue(AppStart.visibleTexts(details).contains("Ana's tablet"));
            assertEquals("Ana's tablet", HomeGatewayTest.device(server, "dev-1").get("name").getAsString());
        }
    }

    @Test
    public void aDeviceIsPutOnTheWhitelistTakenOffAndRemoved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity hosts = HomeGatewayTest.openDevices();
            AppStart.click(hosts, "Always-online devices");
            AppStart.idle();
            View list = hosts.findViewById(R.id.hgw_whitelist_list);
            assertTrue(AppStart.visibleTexts(list).containsAll(Arrays.asList("Ana's phone", "Living room TV", "Old laptop")));

            // Each click on a row flips that device's whitelist state: the first click puts dev-2
            // on the list, the second takes it off.
            AppStart.click(list, "Living room TV");
            AppStart.idle();
            assertTrue(HomeGatewayTest.device(server, "dev-2").get("whitelisted").getAsBoolean());
            assertTrue(AppStart.visibleTexts(list).contains("Always online"));

            AppStart.click(list, "Living room TV");
            AppStart.idle();
            assertFalse(HomeGatewayTest.device(server, "dev-2").get("whitelisted").getAsBoolean());
            assertFalse(AppStart.visibleTexts(list).contains("Always online"));

            // Back leaves the whitelist for the device list, where the next device is opened.
            hosts.onBackPressed();
            AppStart.idle();
            Activity details = openDevice(hosts, "Old laptop");
            AppStart.click(details, "Remove device");
            AppStart.idle();
            // Removing the device finishes the details screen and deletes dev-3 from the server,
            // so device returns null.
            assertTrue(details.isFinishing());
            assertNull(HomeGatewayTest.device(server, "dev-3"));
        }
    }

    @Test
    public void aWhitelistChangeTheLockedGatewayRefusesLeavesTheDeviceAsItWas() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity hosts = HomeGatewayTest.openDevices();
            AppStart.click(hosts, "Always-online devices");
            AppStart.idle();
            // Set after the whitelist has loaded, so only the change is refused and the list keeps
            // the state it loaded.
            HomeGatewayTest.home(server).addProperty("lock", true);
            View list = hosts.findViewById(R.id.hgw_whitelist_list);
            AppStart.click(list, "Ana's phone");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(hosts).toString(),
                    AppStart.visibleTexts(hosts).contains("Another change is running on your home gateway. Try again in a moment."));
            // The row keeps its earlier status text instead of showing the change.
            assertTrue(AppStart.visibleTexts(list).contains("Paused with the home"));
            assertFalse(HomeGatewayTest.device(server, "dev-1").get("whitelisted").getAsBoolean());
        }
    }
}
