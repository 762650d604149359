/*
 * Tests the home gateway's device list and device details, and holds the helpers that the other
 * home gateway tests share. openAfterSignIn signs in, asks the app's HgwComponent builder for the
 * back stack a deep link would restore, and opens the top intent of that stack; openDevices
 * applies it to the device list. home and device read the StandInServer's JSON state directly.
 * Tests use them both to check results and to add properties such as "lock", which make the server
 * refuse the next request.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.LoginTest;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.ComponentContainer;
import app.resources.HgwComponent;
import app.resources.HomeGatewayComponent;
import app.resources.RestoredCmd;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeGatewayTest {

    /**
     * Signs ana.test in and opens the top screen of the back stack that the builder gives for a link
     * into her fixed internet's home gateway (ACC-100200).
     */
    static Activity openAfterSignIn(BiFunction<HgwComponent, Activity, RestoredCmd> link) throws InterruptedException {
        Activity landing = AppStart.launch();
        LoginTest.logIn(landing, "ana.test", "Start1234");
        // The builder receives the activity reached after login as its starting point. The intents
        // of the result form the restored stack, ordered bottom first.
        List<Intent> stack = link.apply(builder(), AppStart.follow(landing)).intents;
        // Only the last intent, the top of that stack, is opened.
        Activity top = AppStart.open(stack.get(stack.size() - 1));
        AppStart.idle();
        return top;
    }

    /** The devices of her home gateway, as telekom://hgw/ACC-100200/deviceList opens them. */
    static Activity openDevices() throws InterruptedException {
        // Passes the account id, with the remaining four arguments given as null.
        return openAfterSignIn((builder, home) -> builder.provideDeviceListScreenDeeplink(home, "ACC-100200", null, null, null, null));
    }

    static HgwComponent builder() {
        // The container is cast to HomeGatewayComponent and its builder to HgwComponent, so a
        // container of any other type throws ClassCastException here.
        return (HgwComponent) ((HomeGatewayComponent) ComponentContainer.get()).getBuilder();
    }

    static JsonObject home(StandInServer server) {
        // Walks hgw, then homes, then home-ACC-100200. A missing level makes a later call fail
        // with NullPointerException, since getAsJsonObject returns null for an absent member.
        return server.state().getAsJsonObject("hgw").getAsJsonObject("homes").getAsJsonObject("home-ACC-100200");
    }

    static JsonObject device(StandInServer server, String id) {
        // Does a linear scan over the home's devices array and returns the first item whose id
        // matches. Every item needs a string id, or getAsString throws.
        for (JsonElement item : home(server).getAsJsonArray("devices")) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        // When no device has the id the result is null, and callers that chain get on it throw.
        return null;
    }

    @Test
    public void theHomeAndItsDevicesAreListedAndADevicePausedStaysPaused() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity hosts = openDevices();
            assertEquals(SelfCareHgwHostsActivity.class, hosts.getClass());
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(hosts);
            // The list shows the home's summary above its devices, including a device that is not
            // connected.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Internet connected", "3 connected devices",
                    "Ana's phone", "Living room TV", "Old laptop", "Not connected")));
            // One of the home's devices is expected to be left out of this list.
            assertTrue(!texts.contains("Upstairs mesh"));

            AppStart.click(hosts, "Living room TV");
            Activity details = AppStart.follow(hosts);
            assertEquals(HostDetailsActivity.class, details.getClass());
            AppStart.idle();
            // The pause on the details screen runs without a confirmation dialog; the idle lets
            // the server reply before the labels are checked.
            AppStart.click(details, "Pause internet");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(details).containsAll(Arrays.asList("Living room TV", "Paused", "Resume internet")));
            // The TV is dev-2 in the server's state, and its status there must become paused.
            assertEquals("paused", device(server, "dev-2").get("status").getAsString());
        }
    }

    @Test
    public void aPauseTheGatewayRefusesIsShownOnTheDevice() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity hosts = openDevices();
            AppStart.idle();
            AppStart.click(hosts, "Ana's phone");
            Activity details = AppStart.follow(hosts);
            AppStart.idle();
            // Has the same effect as home(server).addProperty. It is set after the details have
            // loaded, so only the pause request meets the lock.
            server.state().getAsJsonObject("hgw").getAsJsonObject("homes").getAsJsonObject("home-ACC-100200").addProperty("lock", true);
            AppStart.click(details, "Pause internet");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(details).contains("The internet could not be paused."));
            // The tapped device keeps its connected status on the server after the refusal.
            assertEquals("connected", device(server, "dev-1").get("status").getAsString());
        }
    }
}
