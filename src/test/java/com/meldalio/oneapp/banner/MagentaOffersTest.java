package com.meldalio.oneapp.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity;
import com.meldalio.oneapp.home.HomeTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.R;
import standin.StandInServer;

/**
 * The Magenta upgrade: the offers of a product offer, the selection of the services that take it,
 * their eligibility, the summary and the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MagentaOffersTest {

    /**
     * Signs ana.test in and opens the offers of the product offer with the extras a Magenta banner
     * gives; no first-commit screen opens them.
     */
    static Activity openOffers(String productOfferId) throws InterruptedException {
        Activity home = HomeTest.signIn();
        Intent intent = new Intent(home, MagentaOffersBannerActivity.class)
                .putExtra("productOfferId", productOfferId)
                .putExtra("userPartyId", "party-1")
                .putExtra("type", "P2A");
        Activity offers = AppStart.follow(Robolectric.buildActivity(MagentaOffersBannerActivity.class, intent).setup().get());
        AppStart.idle();
        return offers;
    }

    /** Goes from the offers to the services list and selects the services shown with these labels. */
    static Activity selectServices(Activity offers, String... labels) throws InterruptedException {
        AppStart.click(offers, "Get this offer");
        Activity services = AppStart.follow(offers);
        assertEquals(ServicesListActivity.class, services.getClass());
        AppStart.idle();
        for (String label : labels) {
            AppStart.click(services, label);
        }
        return services;
    }

    static boolean submitEnabled(Activity screen) {
        return screen.findViewById(R.id.submit_button).isEnabled();
    }

    @Test
    public void qualifiedServicesGoFromTheOfferThroughTheirEligibilityToTheSummaryAndTheUpgradeShowsAsDone() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity offers = openOffers("MAGENTA-ONE");
            List<String> texts = AppStart.visibleTexts(offers);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New Magenta offer", "Magenta One Duo")));

            Activity services = selectServices(offers);
            assertTrue(AppStart.visibleTexts(services).containsAll(Arrays.asList("Mobile 38267000001", "Home internet ACC-100200")));
            assertFalse(submitEnabled(services));
            AppStart.click(services, "Mobile 38267000001");
            assertTrue(submitEnabled(services));

            AppStart.click(services, "Check eligibility");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(services).containsAll(Arrays.asList("Eligible", "Upgrade now")));
            AppStart.click(services, "Upgrade now");
            Activity summary = AppStart.follow(services);
            assertEquals(MagentaOfferSummaryActivity.class, summary.getClass());
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(summary).containsAll(Arrays.asList("Magenta offer", "Mobile 38267000001", "Upgrade now")));

            AppStart.click(summary, "Upgrade now");
            Activity done = AppStart.follow(summary);
            AppStart.idle();
            assertEquals(MagentaOffersBannerActivity.class, done.getClass());
            assertTrue(AppStart.visibleTexts(done).contains("Your Magenta offer"));
            JsonObject upgrade = server.state().getAsJsonObject("magenta").getAsJsonArray("upgrades").get(0).getAsJsonObject();
            assertEquals("[\"38267000001\"]", upgrade.get("services").toString());
        }
    }
}
