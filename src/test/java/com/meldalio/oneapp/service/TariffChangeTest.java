/*
 * Tests ordering a tariff change and the rules on which plans are offered, against the server's
 * tariffs JSON. openDetail opens the mobile service's tariff detail. openSummary also selects
 * Magenta L and presses Change tariff to reach the summary. An order needs the terms accepted, a
 * refused order goes to the error screen, and a pending order hides the plans. The pending map is
 * keyed by service: 38267000001 for mobile and ACC-100200 for home internet. Tests edit it before
 * opening screens.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.service.components.tariffupgradesuccess.TariffUpgradeSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TariffChangeTest {

    /** The mobile service's tariff row on its manage screen opens the tariff change. */
    static Activity openDetail() throws Exception {
        Activity manage = ManageServiceTest.openMobile();
        AppStart.click(manage, "Magenta M");
        Activity detail = AppStart.follow(manage);
        AppStart.idle();
        return detail;
    }

    /**
     * Magenta L is selected first; Change tariff then follows to the summary with that plan.
     */
    static Activity openSummary() throws Exception {
        Activity detail = openDetail();
        AppStart.click(detail, "Magenta L 29.9 EUR");
        AppStart.click(detail, "Change tariff");
        Activity summary = AppStart.follow(detail);
        AppStart.idle();
        return summary;
    }

    @Test
    public void aPlanChosenAndItsTermsAcceptedIsOrderedAndPending() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity summary = openSummary();
            assertTrue(AppStart.visibleTexts(summary).toString(), AppStart.visibleTexts(summary).contains("New plan: Magenta L, 29.9 EUR"));

            // Submit does nothing until the terms are accepted.
            summary.findViewById(R.id.tariff_summary_submit).performClick();
            AppStart.idle();
            // A null next started activity shows no screen was opened. The server also has no
            // pending order for 38267000001.
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(server.state().getAsJsonObject("tariffs").getAsJsonObject("pending").has("38267000001"));

            ((ViewGroup) ((ViewGroup) summary.findViewById(R.id.tariff_summary_terms)).getChildAt(0)).getChildAt(0).performClick();
            // The nested click above taps the first child of the terms container's first child,
            // which accepts the terms. Only then does Submit order the plan.
            AppStart.click(summary, "Submit");
            AppStart.idle();
            Activity success = AppStart.follow(summary);
            assertTrue(success.toString(), success instanceof TariffUpgradeSuccessActivity);
            assertTrue(AppStart.visibleTexts(success).toString(),
                    AppStart.visibleTexts(success).contains("Your change to Magenta L is ordered"));
            // The pending order lists OFF-MAGENTA-L as its first new plan.
            JsonObject pending = server.state().getAsJsonObject("tariffs").getAsJsonObject("pending").getAsJsonObject("38267000001");
            assertEquals("OFF-MAGENTA-L", pending.getAsJsonArray("newPlans").get(0).getAsJsonObject().get("id").getAsString());
        }
    }

    @Test
    public void anOrderTheServerRefusesOpensTheErrorScreenAndNothingIsPending() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity summary = openSummary();
            ((ViewGroup) ((ViewGroup) summary.findViewById(R.id.tariff_summary_terms)).getChildAt(0)).getChildAt(0).performClick();
            // The plan is withdrawn meanwhile: the server refuses the order.
            server.state().getAsJsonObject("tariffs").getAsJsonObject("plans").remove("38267000001");
            // The terms were accepted first, so the refusal comes from the server and not from the
            // local check.
            AppStart.click(summary, "Submit");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(summary).getClass());
            // A refused order leaves no pending entry for the service.
            assertFalse(server.state().getAsJsonObject("tariffs").getAsJsonObject("pending").has("38267000001"));
        }
    }

    /** The manage screen's tariff row opens the tariff change for its product, with the service's plans once none is pending. */
    @Test
    public void theManageScreensTariffRowOffersTheServicesPlans() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The starting state holds a pending order for ACC-100200. Removing it is what lets
            // this detail screen list plans.
            server.state().getAsJsonObject("tariffs").getAsJsonObject("pending").remove("ACC-100200");
            Activity manage = ManageServiceTest.openHomeInternet();
            // The row is clicked through its view id, not through its text.
            manage.findViewById(R.id.service_tariff_name).performClick();
            Activity detail = AppStart.follow(manage);
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(detail).toString(), AppStart.visibleTexts(detail).contains("Fiber 2000 39.9 EUR"));
        }
    }

    /** A service with an order pending is not eligible: it is offered no plan. */
    @Test
    public void aServiceWithAnOrderPendingOffersNoPlan() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject pending = server.state().getAsJsonObject("tariffs").getAsJsonObject("pending");
            // Copying the ACC-100200 order gives the mobile service a pending order too. deepCopy
            // keeps the two entries separate objects.
            pending.add("38267000001", pending.get("ACC-100200").deepCopy());
            Activity detail = openDetail();
            assertFalse(AppStart.visibleTexts(detail).toString(), AppStart.visibleTexts(detail).contains("Magenta L 29.9 EUR"));
            AppStart.click(detail, "Change tariff");
            // With no plan offered, Change tariff starts no screen.
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
