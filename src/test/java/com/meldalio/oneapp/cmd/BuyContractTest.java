/*
 * Drives the contract-prolongation flow end to end under Robolectric against a StandInServer whose
 * JSON state each test seeds and then inspects. The helpers open the flow from the mobile manage
 * screen, pick a device and fill in the cards in the order the flow needs: contact and address
 * first, then consents, then the summary. CmdUpfrontPaymentTest reuses the package-private
 * helpers, so changing their clicks or waits changes both classes. The tests check the stored
 * order, a blacklisted profile being refused, an empty contact field being flagged, and the error
 * screen for a cart that is already ordered.
 */
package com.meldalio.oneapp.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail.PersonalDetailView;
import com.meldalio.oneapp.cmd.contractprolongation.components.success.PlanSuccessActivity;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.service.ManageServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

/**
 * Buys a new device with a prolonged contract, from the mobile service's manage screen, which opens the
 * flow through ProlongationScreenFactory.provideContractPlanListScreen, the module's screen provider.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyContractTest {

    /**
     * Returns the flow activity that Contract prolongation opens, not the manage screen, and calls
     * idle before returning so callers can query its views.
     */
    static Activity openBundles() throws Exception {
        Activity manage = ManageServiceTest.openMobile();
        AppStart.click(manage, "Contract prolongation");
        Activity flow = AppStart.follow(manage);
        AppStart.idle();
        return flow;
    }

    /** Picks the device; the contact card is then the last card. */
    static PersonalDetailView pickDevice(Activity flow) throws Exception {
        AppStart.click(flow, "Phone X15 256 GB, 34.99 a month");
        AppStart.idle();
        // The contact card is taken as the last child of cmd_cards and cast, so any other view
        // appended after it would make this throw ClassCastException.
        ViewGroup cards = flow.findViewById(R.id.cmd_cards);
        return (PersonalDetailView) cards.getChildAt(cards.getChildCount() - 1);
    }

    /** Fills in the contact, address and consents cards, up to the order summary. */
    private static void fillInTheCards(Activity flow, PersonalDetailView contact) throws Exception {
        fillInContactAndAddress(flow, contact);
        acceptTheConsents(flow);
    }

    /**
     * The contact argument must be the card that pickDevice returned for the same flow. The first
     * Continue submits the contact details, and the address must be picked before the second
     * Continue. The number typed here is the one the success screen later names in the order text.
     */
    static void fillInContactAndAddress(Activity flow, PersonalDetailView contact) throws Exception {
        contact.getNameInput().setText("Ana Test");
        contact.getEmailInput().setText("ana.test@example.com");
        contact.getNumberInput().setText("38267000001");
        AppStart.click(flow, "Continue");
        AppStart.idle();
        // Continue stays off until an address is chosen.
        assertFalse(flow.findViewById(R.id.cmd_continue).isEnabled());
        AppStart.click(flow, "Bulevar 1, 81000 Podgorica");
        AppStart.click(flow, "Continue");
        AppStart.idle();
    }

    /**
     * Unlike fillInContactAndAddress, this does not call idle after Continue, so callers go
     * straight on to their next click.
     */
    static void acceptTheConsents(Activity flow) {
        AppStart.click(flow, "I accept the contract terms");
        AppStart.click(flow, "Continue");
    }

    @Test
    public void aDeviceIsOrderedThroughTheCardsAndTheOrderIsStoredUnpaid() throws Exception {
        // Each test starts its own server in try-with-resources, so its state changes stay inside
        // that test and the server is closed even when an assertion fails.
        try (StandInServer server = StandInServer.start()) {
            Activity flow = openBundles();
            fillInTheCards(flow, pickDevice(flow));
            AppStart.click(flow, "Show the order summary");
            Activity success = AppStart.follow(flow);
            assertTrue(success.toString(), success instanceof PlanSuccessActivity);
            assertTrue(AppStart.visibleTexts(success).toString(),
                    AppStart.visibleTexts(success).contains("Order DRO-1 (tracking TRK-1001) for Mobile 38267000001"));

            // This is the first stored order. Its fields tie it to the signed-in profile, the
            // picked device and the accepted terms, and paymentStatus is UNPAID because no payment
            // step ran.
            JsonObject order = server.state().getAsJsonObject("prolongation").getAsJsonArray("orders").get(0).getAsJsonObject();
            assertEquals("profile-1", order.get("relatedPartyId").getAsString());
            assertEquals("phone-x15", order.get("productId").getAsString());
            assertEquals("cmd-terms", order.get("consents").getAsString());
            assertEquals("UNPAID", order.get("paymentStatus").getAsString());
        }
    }

    @Test
    public void aBlacklistedCustomerCannotPutADeviceIntoTheCart() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The profile is blacklisted before the flow opens. The expected result is the refusal
            // text plus an empty carts array, which shows that no cart was stored.
            server.state().getAsJsonObject("prolongation").getAsJsonArray("blacklist").add("profile-1");
            Activity flow = openBundles();
            // The device is picked inline, without pickDevice's cast of the last card to the
            // contact view.
            AppStart.click(flow, "Phone X15 256 GB, 34.99 a month");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(flow).toString(),
                    AppStart.visibleTexts(flow).contains("Your contract cannot be prolonged with a new device here."));
            assertEquals(0, server.state().getAsJsonObject("prolongation").getAsJsonArray("carts").size());
        }
    }

    @Test
    public void anEmptyContactFieldIsShownOnItAndTheFlowStays() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity flow = openBundles();
            PersonalDetailView contact = pickDevice(flow);
            // Continue is pressed with every contact field empty. The error sits on the name
            // input, and the same card object is still last, which shows the flow did not move on.
            AppStart.click(flow, "Continue");
            AppStart.idle();
            assertEquals("This field is required", String.valueOf(contact.getNameInput().getError()));
            ViewGroup cards = flow.findViewById(R.id.cmd_cards);
            assertSame(contact, cards.getChildAt(cards.getChildCount() - 1));
        }
    }

    @Test
    public void anOrderOfACartAlreadyOrderedIsRefusedWithTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity flow = openBundles();
            fillInTheCards(flow, pickDevice(flow));
            // The cart is ordered meanwhile, as from another session: the server refuses the order.
            JsonObject prolongation = server.state().getAsJsonObject("prolongation");
            prolongation.getAsJsonArray("carts").get(0).getAsJsonObject().addProperty("status", "ORDERED");
            AppStart.click(flow, "Show the order summary");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(flow).getClass());
            // No order is stored, so the refusal happens before anything is saved.
            assertEquals(0, prolongation.getAsJsonArray("orders").size());
        }
    }
}
