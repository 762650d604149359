package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.deactivationsuccess.DeactivationSuccessActivity;
import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddonsTest {

    /**
     * Same route as AddonSummaryTest's helper, but it also asserts that the screen reached is a
     * ServiceAddonActivity before any test clicks on it.
     */
    private static Activity openAddons() throws Exception {
        Activity manage = ManageServiceTest.openHomeInternet();
        AppStart.click(manage, "Add-ons");
        Activity addons = AppStart.follow(manage);
        assertTrue(addons.toString(), addons instanceof ServiceAddonActivity);
        AppStart.idle();
        return addons;
    }

    /**
     * Returns the ids of the add-ons active on the home internet product, as held in the server's
     * state. Tests compare its toString, so after Speed boost and then Cloud storage are activated
     * it reads ["ADDON-SPEED","ADDON-CLOUD"] in that order.
     */
    private static JsonArray activeAddons(StandInServer server) {
        return server.state().getAsJsonObject("manageServices").getAsJsonObject("products")
                .getAsJsonObject("ACC-100200").getAsJsonArray("addons");
    }

    @Test
    public void aFreeAddonIsActivatedAndDeactivatedFromTheServicesAddons() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity addons = openAddons();
            assertTrue(AppStart.visibleTexts(addons).toString(), AppStart.visibleTexts(addons)
                    .containsAll(Arrays.asList("Internet", "Speed boost", "Free", "Entertainment", "Sports TV")));

            AppStart.click(addons, "Speed boost");
            AppStart.idle();
            AppStart.click(addons, "Activate");
            AppStart.idle();
            Activity success = AppStart.follow(addons);
            assertTrue(success.toString(), success instanceof ActivationSuccessActivity);
            assertTrue(AppStart.visibleTexts(success).contains("Speed boost is active."));
            // The success screen alone does not prove the order reached the server, so the stored
            // list is checked as well.
            assertEquals("[\"ADDON-SPEED\"]", activeAddons(server).toString());
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(addons).toString(), AppStart.visibleTexts(addons).contains("Active"));

            AppStart.click(addons, "Speed boost");
            AppStart.idle();
            AppStart.click(addons, "Deactivate");
            // Deactivation asks for confirmation, so both clicks come before idling. Without
            // Confirm nothing is sent.
            AppStart.click(addons, "Confirm");
            AppStart.idle();
            assertTrue(AppStart.follow(addons) instanceof DeactivationSuccessActivity);
            // Once deactivated, the stored list is empty again, since this was the only active
            // add-on.
            assertEquals(0, activeAddons(server).size());
        }
    }

    @Test
    public void aPaidAddonComesBackUnpaidAndStaysInactive() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity addons = openAddons();
            AppStart.click(addons, "Sports TV");
            AppStart.idle();
            AppStart.click(addons, "Buy");
            AppStart.idle();
            // Buying a paid add-on ends in a toast rather than a success screen, and the stored
            // list stays empty.
            assertEquals("The add-on was not paid and is not active.", ShadowToast.getTextOfLatestToast());
            assertEquals(0, activeAddons(server).size());
        }
    }

    @Test
    public void anOfferIsActivatedOnItsActivationSheet() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity addons = openAddons();
            // The categories' offer row opens the offer's activation sheet (ActivateAddonFragment).
            AppStart.click(addons, "Cloud storage");
            AppStart.idle();
            // The offer's sheet must already have its Activate button enabled before the click,
            // otherwise the click would do nothing and the test would fail later on the success
            // screen.
            assertTrue(AppStart.find(addons.getWindow().getDecorView(), "Activate").isEnabled());
            AppStart.click(addons, "Activate");
            AppStart.idle();
            Activity success = AppStart.follow(addons);
            assertTrue(success.toString(), success instanceof ActivationSuccessActivity);
            assertTrue(AppStart.visibleTexts(success).contains("Cloud storage is active."));
            assertEquals("[\"ADDON-CLOUD\"]", activeAddons(server).toString());
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(addons).toString(), AppStart.visibleTexts(addons).contains("Active"));
        }
    }

    @Test
    public void anActivationTheServerRefusesOpensTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity addons = openAddons();
            AppStart.click(addons, "Cloud storage");
            AppStart.idle();
            // Removing the offer from the server's catalogue before Activate makes the server
            // refuse it. Unlike the plan add-on in AddonSummaryTest, this refusal opens the
            // code-based error screen, and nothing is stored.
            server.state().getAsJsonObject("manageServices").getAsJsonObject("addons").remove("ADDON-CLOUD");
            AppStart.click(addons, "Activate");
            AppStart.idle();
            assertTrue(AppStart.follow(addons) instanceof CodeBasedErrorScreen);
            assertEquals(0, activeAddons(server).size());
        }
    }

    @Test
    public void anOpenSheetThatIsRecreatedStillActivatesItsAddonOrOffer() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The add-ons screen under a controller, so that it can be recreated as a rotation does.
            ActivityController<ServiceAddonActivity> addons = Robolectric.buildActivity(ServiceAddonActivity.class,
                    openAddons().getIntent()).setup();
            AppStart.idle();
            AppStart.click(addons.get(), "Speed boost");
            AppStart.idle();
            // Recreating the screen while the Speed boost sheet is open, as a rotation would, must
            // keep the sheet and its add-on, so that Activate afterwards still orders Speed boost.
            addons.recreate();
            AppStart.idle();
            AppStart.click(addons.get(), "Activate");
            AppStart.idle();
            assertEquals("[\"ADDON-SPEED\"]", activeAddons(server).toString());

            AppStart.click(addons.get(), "Cloud storage");
            AppStart.idle();
            // The same holds for an offer's sheet. It must come back with Activate enabled after
            // recreation.
            addons.recreate();
            AppStart.idle();
            assertTrue(AppStart.find(addons.get().getWindow().getDecorView(), "Activate").isEnabled());
            AppStart.click(addons.get(), "Activate");
            AppStart.idle();
            // Both activations are stored in the order they were made, the plan add-on first and
            // then the offer.
            assertEquals("[\"ADDON-SPEED\",\"ADDON-CLOUD\"]", activeAddons(server).toString());
        }
    }
}
