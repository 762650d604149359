/*
 * Tests the manage screen of a service opened from its card on the home overview, and provides
 * openHomeInternet and openMobile for the other tests in this package. The home internet tests
 * switch a value-added service on through its row. They also switch every active service off
 * through Edit, with a count shown before confirming, ask for the daily cost, and read the details
 * again. A refused switch shows the old state and a try-again action, and a failed load is
 * retried. The mobile test checks that the name and number show once and that only its own screens
 * are offered.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.valueaddedservicelist.ValueAddedServiceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ManageServiceTest {

    /**
     * Used as the starting point by most tests in this package; it opens the home internet
     * service.
     */
    public static Activity openHomeInternet() throws Exception {
        return openService(R.id.dashboard_secondary_services, "Home internet ACC-100200");
    }

    /** Signs in and opens the mobile service from its card on the overview. */
    public static Activity openMobile() throws Exception {
        return openService(R.id.dashboard_primary_services, "Mobile 38267000001");
    }

    /**
     * Signs in, clicks the named card inside the given card container, and asserts that a
     * ManageServiceActivity opened. It idles so the service has loaded before returning.
     */
    private static Activity openService(int cards, String name) throws Exception {
        Activity home = HomeTest.signIn();
        AppStart.idle();
        AppStart.click(home.findViewById(cards), name);
        Activity manage = AppStart.follow(home);
        assertTrue(manage.toString(), manage instanceof ManageServiceActivity);
        AppStart.idle();
        return manage;
    }

    @Test
    public void aServiceCardOpensItsManagementWhereAValueAddedServiceIsSwitchedOn() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity manage = openHomeInternet();
            assertTrue(AppStart.visibleTexts(manage).toString(),
                    AppStart.visibleTexts(manage).containsAll(Arrays.asList("Fiber 1000", "Static IP")));
            // Each value-added service row is tagged with its id, and its switch is found inside
            // that row.
            CompoundButton toggle = manage.findViewById(R.id.service_vas_list).findViewWithTag("VAS-STATICIP")
                    .findViewById(R.id.service_vas_switch);
            toggle.performClick();
            AppStart.idle();
            // The first value-added service stored on the home internet product is taken to be
            // Static IP.
            JsonObject vas = server.state().getAsJsonObject("manageServices").getAsJsonObject("products")
                    .getAsJsonObject("ACC-100200").getAsJsonArray("valueAddedServices").get(0).getAsJsonObject();
            assertEquals("ACTIVE", vas.get("state").getAsString());
            assertTrue(toggle.isChecked());
        }
    }

    @Test
    public void theMobileCardOpensItsServiceUnderItsNameAndNumberOnceWithOnlyTheScreensItHas() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            List<String> texts = AppStart.visibleTexts(openMobile());
            assertTrue(texts.toString(), texts.contains("Magenta M"));
            // The service name and the formatted number must each appear exactly once, so a
            // repeated header would fail these checks.
            assertEquals(texts.toString(), 1, Collections.frequency(texts, "Mobile 38267000001"));
            assertEquals(texts.toString(), 1, Collections.frequency(texts, "+382 67 000 001"));
            // The app's own title is not expected on this screen.
            assertFalse(texts.contains("OneApp"));
            assertTrue(texts.containsAll(Arrays.asList("Top-up history", "Balance transfer", "eSIM")));
            // The mobile service must not list any of these screens, which belong to other kinds
            // of service.
            for (String absent : Arrays.asList("SIM cards", "Home gateway", "Pending tariff order", "Data transfer", "Shared data",
                    "Call sequences", "Business calls")) {
                assertFalse(absent, texts.contains(absent));
            }
        }
    }

    @Test
    public void editSwitchesTheActiveValueAddedServicesOffOnceConfirmedTheDailyCostShowsOnDemandAndTheDetailsAreReadAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity manage = openHomeInternet();
            CompoundButton toggle = manage.findViewById(R.id.service_vas_list).findViewWithTag("VAS-STATICIP")
                    .findViewById(R.id.service_vas_switch);
            // Static IP is switched on first, so Edit has exactly one active service to switch
            // off; the count below reads 1.
            toggle.performClick();
            AppStart.idle();
            AppStart.click(manage, "Edit");
            AppStart.click(manage, "Switch all off");
            AppStart.click(manage, "Next");
            assertTrue(AppStart.visibleTexts(manage).contains("1 value-added services will be switched off."));
            AppStart.click(manage, "Confirm");
            AppStart.idle();
            JsonObject vas = server.state().getAsJsonObject("manageServices").getAsJsonObject("products")
                    .getAsJsonObject("ACC-100200").getAsJsonArray("valueAddedServices").get(0).getAsJsonObject();
            assertEquals("INACTIVE", vas.get("state").getAsString());
            // The switch found before Edit shows off again once the bulk change is confirmed.
            assertFalse(toggle.isChecked());

            // The daily cost only shows after its button is pressed.
            AppStart.click(manage, "Daily cost");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(manage).toString(), AppStart.visibleTexts(manage).contains("Daily cost: 1.2"));

            // The tariff name is changed on the server only, so "Fiber 2000" can appear only if
            // Update details reads the service again.
            server.state().getAsJsonObject("manageServices").getAsJsonObject("products").getAsJsonObject("ACC-100200")
                    .addProperty("tariffName", "Fiber 2000");
            AppStart.click(manage, "Update details");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(manage).contains("Fiber 2000"));
        }
    }

    @Test
    public void aSwitchTheServerRefusesShowsTheOldStateAndTryAgainReadsTheServiceAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity manage = openHomeInternet();
            JsonArray list = server.state().getAsJsonObject("manageServices").getAsJsonObject("products")
                    .getAsJsonObject("ACC-100200").getAsJsonArray("valueAddedServices");
            // Removing the service from the server makes the switch refused. The element is kept
            // so the same object can be put back and its state read later.
            JsonElement vas = list.remove(0);
            View item = manage.findViewById(R.id.service_vas_list).findViewWithTag("VAS-STATICIP");
            CompoundButton toggle = item.findViewById(R.id.service_vas_switch);
            toggle.performClick();
            AppStart.idle();
            // After the refusal, the switch returns to off and the row's action for trying again
            // becomes visible.
            assertFalse(toggle.isChecked());
            assertEquals(View.VISIBLE, item.findViewById(R.id.service_vas_action).getVisibility());

            // Putting the service back before the action is pressed lets the new read succeed.
            list.add(vas);
            item.findViewById(R.id.service_vas_action).performClick();
            AppStart.idle();
            // The row is looked up again because the list was rebuilt by the new read.
            item = manage.findViewById(R.id.service_vas_list).findViewWithTag("VAS-STATICIP");
            assertEquals(View.GONE, item.findViewById(R.id.service_vas_action).getVisibility());
            // The service is still INACTIVE: the refused switch never changed it on the server.
            assertEquals("INACTIVE", vas.getAsJsonObject().get("state").getAsString());
        }
    }

    @Test
    public void aServiceThatFailsToLoadShowsItAfterTryAgain() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject products = server.state().getAsJsonObject("manageServices").getAsJsonObject("products");
            // The product is removed before the screen opens, so the first load fails; Try again
            // succeeds once it is back.
            JsonObject product = products.remove("ACC-100200").getAsJsonObject();
            Activity manage = openHomeInternet();
            assertTrue(AppStart.visibleTexts(manage).contains("The service could not be loaded."));

            products.add("ACC-100200", product);
            AppStart.click(manage, "Try again");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(manage).contains("Fiber 1000"));
        }
    }

    @Test
    public void theValueAddedServicesListShowsEachWithItsState() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            FragmentActivity manage = (FragmentActivity) openHomeInternet();
            // Static IP is switched on first, so the full list shows it as on.
            manage.findViewById(R.id.service_vas_list).findViewWithTag("VAS-STATICIP").findViewById(R.id.service_vas_switch).performClick();
            AppStart.idle();
            AppStart.click(manage, "All value-added services");
            AppStart.idle();
            ValueAddedServiceListFragment list = (ValueAddedServiceListFragment) manage.getSupportFragmentManager().getFragments().get(0);
            // An exact list comparison: the list must show this one line and no other text.
            assertEquals(Arrays.asList("Static IP: on"), AppStart.visibleTexts(list.requireView()));
        }
    }
}
