/*
 * Covers the Magenta upgrade under Robolectric with a fixed screen size. openOffers signs in and
 * opens the offer from the home, and selectServices moves on to the services list and clicks
 * services by label. Each test then checks eligibility, follows to the summary and upgrade, and
 * reads the server's JSON state to see which services the recorded upgrade holds. Some tests edit
 * that state mid-flow, removing eligibility rules or an offer, to reach a disabled submit button
 * or the error screen. The helpers are package-visible so MagentaPlansUpgradeTest can reuse them.
 */
package com.meldalio.oneapp.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;
import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.banner.components.magentaserviceseligibility.ServicesListActivity;
import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.home.HomeTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.R;
import app.resources.AuthBuilder;
import app.resources.BannerBuilder;
import standin.StandInServer;

/**
 * The Magenta upgrade: the offers of a product offer, the selection of the services that take it,
 * their eligibility, the summary and the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MagentaOffersTest {

    /** Signs ana.test in and opens the Magenta offer that the home's overview offers for her mobile. */
    static Activity openOffers() throws InterruptedException {
        // HomeTest.signIn returns the home screen once signed in. The offer's entry is then tapped
        // by its visible text.
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Magenta offer");
        Activity offers = AppStart.follow(home);
        // Lets the offers screen load its content before callers read its texts.
        AppStart.idle();
        return offers;
    }

    /** Goes from the offers to the services list and selects the services shown with these labels. */
    static Activity selectServices(Activity offers, String... labels) throws InterruptedException {
        // Always starts from the offers screen. The assertion guards that the button opened the
        // services list and not another screen.
        AppStart.click(offers, "Get this offer");
        Activity services = AppStart.follow(offers);
        assertEquals(ServicesListActivity.class, services.getClass());
        AppStart.idle();
        // With no labels nothing is selected, which the first test relies on to see the submit
        // button disabled.
        for (String label : labels) {
            AppStart.click(services, label);
        }
        return services;
    }

    /**
     * Reads the view with id submit_button. The plans screen uses the same id, so
     * MagentaPlansUpgradeTest calls this too.
     */
    static boolean submitEnabled(Activity screen) {
        return screen.findViewById(R.id.submit_button).isEnabled();
    }

    @Test
    public void qualifiedServicesGoFromTheOfferThroughTheirEligibilityToTheSummaryAndTheUpgradeShowsAsDone() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity offers = openOffers();
            List<String> texts = AppStart.visibleTexts(offers);
            // Passing the texts as the message shows what was on screen if the check fails.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New Magenta offer", "Magenta One Duo")));

            Activity services = selectServices(offers);
            assertTrue(AppStart.visibleTexts(services).containsAll(Arrays.asList("Mobile 38267000001", "Home internet ACC-100200")));
            // Nothing is selected yet, so submit stays off until a service is clicked.
            assertFalse(submitEnabled(services));
            AppStart.click(services, "Mobile 38267000001");
            assertTrue(submitEnabled(services));

            AppStart.click(services, "Check eligibility");
            AppStart.idle();
            // A single eligible service that needs no new plan is offered Upgrade now. Compare the
            // next test, where adding the internet service changes the action.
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
            // The first recorded upgrade lists only the selected mobile service; the shown but
            // unselected internet service is absent from the JSON array.
            JsonObject upgrade = server.state().getAsJsonObject("magenta").getAsJsonArray("upgrades").get(0).getAsJsonObject();
            assertEquals("[\"38267000001\"]", upgrade.get("services").toString());
        }
    }

    @Test
    public void servicesThatNeedANewPlanAreUpgradedWithThePlanTheirEligibilityOffers() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity services = selectServices(openOffers(), "Mobile 38267000001", "Home internet ACC-100200");
            AppStart.click(services, "Check eligibility");
            AppStart.idle();
            // The internet service's eligibility comes with a plan, which switches the action to
            // Upgrade with new plans. The recorded upgrade then holds both services in this order.
            assertTrue(AppStart.visibleTexts(services).containsAll(Arrays.asList("Eligible with the plan Fiber 100", "Upgrade with new plans")));

            AppStart.click(services, "Upgrade with new plans");
            Activity summary = AppStart.follow(services);
            AppStart.idle();
            AppStart.click(summary, "Upgrade with new plans");
            assertEquals(MagentaOffersBannerActivity.class, AppStart.follow(summary).getClass());
            JsonObject upgrade = server.state().getAsJsonObject("magenta").getAsJsonArray("upgrades").get(0).getAsJsonObject();
            assertEquals("[\"38267000001\",\"ACC-100200\"]", upgrade.get("services").toString());
        }
    }

    @Test
    public void aServiceThatCannotTakeTheOfferLeavesTheUpgradeDisabledAndAFailedUpgradeOpensTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity offers = openOffers();
            Activity services = selectServices(offers, "Home internet ACC-100200");
            // rules is keyed by service id. Removing the internet service's entry before the check
            // makes that service ineligible, so submit stays off.
            JsonObject rules = server.state().getAsJsonObject("magenta").getAsJsonObject("eligibility").getAsJsonObject("MAGENTA-ONE");
            rules.remove("ACC-100200");
            AppStart.click(services, "Check eligibility");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(services).contains("This service cannot take this offer"));
            assertFalse(submitEnabled(services));

            // The summary of a service that stopped qualifying: the server refuses the upgrade.
            services = selectServices(offers, "Mobile 38267000001");
            AppStart.click(services, "Check eligibility");
            AppStart.idle();
            AppStart.click(services, "Upgrade now");
            Activity summary = AppStart.follow(services);
            // Removed after the summary opened, so the eligibility check had passed. The server
            // then refuses the final upgrade, the error screen opens and the upgrades array stays
            // empty.
            rules.remove("38267000001");
            AppStart.click(summary, "Upgrade now");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(summary).getClass());
            assertEquals(0, server.state().getAsJsonObject("magenta").getAsJsonArray("upgrades").size());
        }
    }

    @Test
    public void offersThatFailToLoadOpenTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            // Removing the offer after sign-in but before the tap makes its load fail, which opens
            // the error screen instead of the offers.
            server.state().getAsJsonObject("magenta").getAsJsonObject("offers").remove("MAGENTA-ONE");
            AppStart.click(home, "Magenta offer");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(home).getClass());
        }
    }

    @Test
    public void theConnectCardOpensTheConnectionOfAServiceAndItsOutcomeShowsOnTheList() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity services = selectServices(openOffers());
            AppStart.click(services.findViewById(R.id.content), "Connect a service");
            // Connecting a service starts SelectTypeActivity with EXTRA_RETURN_FLOW set to true.
            Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SelectTypeActivity.class.getName(), connect.getComponent().getClassName());
            assertTrue(connect.getBooleanExtra(AuthBuilder.EXTRA_RETURN_FLOW, false));

            // Answers RESULT_OK with addNewServiceResult true. The list then shows the
            // confirmation alongside the services.
            shadowOf(services).receiveResult(connect, Activity.RESULT_OK, new Intent().putExtra("addNewServiceResult", true));
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(services).containsAll(Arrays.asList("The service was added.", "Mobile 38267000001")));
        }
    }

    /** The dashboard's card of an offer: its description's links open as the card's presenter opens them. */
    @Test
    public void theOfferCardShowsItsDescriptionAndOpensItsLinks() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            // The card is built directly from HTML. The markup is dropped from the visible text,
            // and the anchor becomes a ClickableSpan.
            MagentaOffersWidget card = BannerBuilder.createOffersWidget(home, "<p>Double <strong>data</strong>. <a href=\"https://example.com/terms\">Terms</a></p>");
            assertTrue(AppStart.visibleTexts(card).containsAll(Arrays.asList("Magenta offer", "Your services can take this offer together.")));
            TextView details = card.findViewById(R.id.offer_details_text_view);
            Spanned text = (Spanned) details.getText();
            assertTrue(text.toString().contains("Double data."));
            // Clicking the first span starts an activity whose data string is the link's href.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(details);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals("https://example.com/terms", opened.getDataString());
        }
    }
}
