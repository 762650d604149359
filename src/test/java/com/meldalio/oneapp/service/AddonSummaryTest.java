package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddonSummaryTest {

    /**
     * Goes from the home internet's manage screen to its Add-ons screen. It idles before returning
     * so the caller's first click finds the listed add-ons.
     */
    private static Activity openAddons() throws Exception {
        Activity manage = ManageServiceTest.openHomeInternet();
        AppStart.click(manage, "Add-ons");
        Activity addons = AppStart.follow(manage);
        AppStart.idle();
        return addons;
    }

    @Test
    public void anActivatedPlanAddonIsSummedUpListedActiveAndItsDetailsOpenTheHome() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity addons = openAddons();
            AppStart.click(addons, "Speed boost");
            AppStart.idle();
            AppStart.click(addons, "Activate");
            AppStart.idle();
            Activity summary = AppStart.follow(addons);
            assertTrue(summary.toString(), summary instanceof ActivationSuccessActivity);
            assertTrue(AppStart.visibleTexts(summary).toString(), AppStart.visibleTexts(summary)
                    .containsAll(Arrays.asList("Your add-on", "Speed boost is on Home internet ACC-100200.")));
            // Idles again after the summary opens so the add-ons screen underneath has been
            // updated before its "Active" mark is checked.
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(addons).toString(), AppStart.visibleTexts(addons).contains("Active"));

            AppStart.click(summary, "Details");
            // Details on the summary must open the blank home screen, not return to the add-ons
            // list.
            assertEquals(HomeBlankActivity.class, AppStart.follow(summary).getClass());
        }
    }

    @Test
    public void anOrderTheServerRefusesLeavesTheSheetWithItsMessage() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity addons = openAddons();
            AppStart.click(addons, "Speed boost");
            AppStart.idle();
            // The add-on is dropped from the server's catalogue after its sheet is open but before
            // Activate. The sheet still offers it, but the server refuses the order, so a toast is
            // expected instead of a summary screen.
            server.state().getAsJsonObject("manageServices").getAsJsonObject("addons").remove("ADDON-SPEED");
            AppStart.click(addons, "Activate");
            AppStart.idle();
            assertEquals("The add-on could not be changed.", ShadowToast.getTextOfLatestToast());
        }
    }
}
