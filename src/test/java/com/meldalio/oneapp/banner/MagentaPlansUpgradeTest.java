/*
 * Covers the plans screen of a Magenta upgrade. openPlans reuses MagentaOffersTest's helpers to
 * select services, check eligibility, follow the summary's Upgrade with new plans and open Your
 * new plans, returning that screen once loaded. One test checks that the submit button needs both
 * a selected plan and the accepted terms, and that the upgrade then records both services. The
 * other test removes an eligibility rule after the screen loaded, so the server refuses the
 * upgrade, the error screen opens and nothing is recorded.
 */
package com.meldalio.oneapp.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The plans screen of a Magenta upgrade, which the summary of services that need a new plan opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MagentaPlansUpgradeTest {

    /**
     * Both tests pass the mobile and internet services. The internet service's eligibility comes
     * with a plan, which is what makes the services screen offer Upgrade with new plans.
     */
    static Activity openPlans(String... labels) throws InterruptedException {
        Activity services = MagentaOffersTest.selectServices(MagentaOffersTest.openOffers(), labels);
        AppStart.click(services, "Check eligibility");
        AppStart.idle();
        AppStart.click(services, "Upgrade with new plans");
        Activity summary = AppStart.follow(services);
        AppStart.idle();
        AppStart.click(summary, "Your new plans");
        Activity plans = AppStart.follow(summary);
        // Guards that Your new plans opened the plans screen before the test reads it.
        assertEquals(MagentaPlansUpgradeActivity.class, plans.getClass());
        AppStart.idle();
        return plans;
    }

    @Test
    public void aSelectedPlanWithTheAcceptedTermsUpgradesTheServicesAndTheUpgradeShowsAsDone() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity plans = openPlans("Mobile 38267000001", "Home internet ACC-100200");
            assertTrue(AppStart.visibleTexts(plans).containsAll(java.util.Arrays.asList("Your new plans",
                    "Mobile 38267000001\nEligible", "Home internet ACC-100200\nEligible with the plan Fiber 100")));
            // Accepted terms alone leave submit off.
            AppStart.click(plans, "I accept the new plans");
            assertFalse(MagentaOffersTest.submitEnabled(plans));
            // Selecting a plan with the terms accepted turns submit on. Un-ticking the terms on
            // the next steps turns it off again, so both conditions are needed.
            AppStart.click(plans, "Home internet ACC-100200\nEligible with the plan Fiber 100");
            assertTrue(AppStart.visibleTexts(plans).contains("Home internet ACC-100200"));
            assertTrue(MagentaOffersTest.submitEnabled(plans));
            AppStart.click(plans, "I accept the new plans");
            assertFalse(MagentaOffersTest.submitEnabled(plans));
            // Ticked again so both conditions hold before Upgrade now.
            AppStart.click(plans, "I accept the new plans");

            AppStart.click(plans, "Upgrade now");
            Activity done = AppStart.follow(plans);
            assertEquals(MagentaOffersBannerActivity.class, done.getClass());
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(done).contains("Your Magenta offer"));
            JsonObject upgrade = server.state().getAsJsonObject("magenta").getAsJsonArray("upgrades").get(0).getAsJsonObject();
            assertEquals("[\"38267000001\",\"ACC-100200\"]", upgrade.get("services").toString());
        }
    }

    @Test
    public void aRefusedUpgradeOpensTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity plans = openPlans("Mobile 38267000001", "Home internet ACC-100200");
            // Removed after the plans screen loaded, so the app still offers the upgrade and only
            // the server's refusal stops it.
            server.state().getAsJsonObject("magenta").getAsJsonObject("eligibility").getAsJsonObject("MAGENTA-ONE").remove("ACC-100200");
            // Here the mobile row is the selected plan. With the terms accepted, Upgrade now can
            // be tapped.
            AppStart.click(plans, "Mobile 38267000001\nEligible");
            AppStart.click(plans, "I accept the new plans");
            AppStart.click(plans, "Upgrade now");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(plans).getClass());
            // A refused upgrade leaves the server's upgrades array empty.
            assertEquals(0, server.state().getAsJsonObject("magenta").getAsJsonArray("upgrades").size());
        }
    }
}
