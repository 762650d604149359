/*
 * Confirms the pending tariff order of the home internet service ACC-100200, and checks a refused
 * confirm. Both tests use the tariffs and manageServices parts of the server's JSON state, and
 * openPending reaches the order from the service's manage screen. A confirm moves the product's
 * tariffName from Fiber 1000 to Fiber 2000 and clears the pending entry. A refusal leaves Fiber
 * 1000 in place.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TariffPendingTest {

    /** The pending order is opened from the manage screen of the service that has one. */
    static Activity openPending() throws Exception {
        Activity manage = ManageServiceTest.openHomeInternet();
        AppStart.click(manage, "Pending tariff order");
        Activity pending = AppStart.follow(manage);
        AppStart.idle();
        return pending;
    }

    @Test
    public void aPendingTariffOrderIsConfirmedAndTheServiceHasTheNewPlan() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity pending = openPending();
            assertTrue(AppStart.visibleTexts(pending).toString(), AppStart.visibleTexts(pending).contains("Fiber 2000 39.9 EUR"));

            AppStart.click(pending, "Confirm");
            AppStart.idle();
            Activity success = AppStart.follow(pending);
            assertTrue(success.toString(), success instanceof TariffConfirmPendingSuccessActivity);
            // The success screen lists the order's offer OFF-FIBER-2000 together with its result.
            assertTrue(AppStart.visibleTexts(success).contains("OFF-FIBER-2000: done"));
            JsonObject tariffs = server.state().getAsJsonObject("tariffs");
            assertFalse(tariffs.getAsJsonObject("pending").has("ACC-100200"));
            assertEquals("Fiber 2000", server.state().getAsJsonObject("manageServices").getAsJsonObject("products")
                    .getAsJsonObject("ACC-100200").get("tariffName").getAsString());
        }
    }

    @Test
    public void aConfirmTheServerRefusesOpensTheErrorScreenAndTheTariffStays() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity pending = openPending();
            // The order is gone meanwhile (cancelled elsewhere): the server refuses the confirm.
            server.state().getAsJsonObject("tariffs").getAsJsonObject("pending").remove("ACC-100200");
            // The order was removed after the screen had loaded, so the screen still offers
            // Confirm and the request reaches the server.
            AppStart.click(pending, "Confirm");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(pending).getClass());
            // The product keeps its old tariff, Fiber 1000.
            assertEquals("Fiber 1000", server.state().getAsJsonObject("manageServices").getAsJsonObject("products")
                    .getAsJsonObject("ACC-100200").get("tariffName").getAsString());
        }
    }
}
