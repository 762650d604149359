/*
 * Checks card saving on the saved cards screen opened through CardSettingsTest.openSavedCards().
 * The first test deletes the default card, then adds a card. The server records one 3DS lookup
 * that is not authenticated, and the card is saved anyway. The second test adds a number that
 * fails the Luhn check and confirms the server's card list is untouched.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.R;
import standin.StandInServer;

/**
 * The 411 by 1600 dp qualifier gives the screen a tall window for its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CardThreeDsTest {

    @Test
    public void theDefaultCardDeletedLeavesTheListAndANewCardIsSavedThoughItsThreeDsLookupIsNotAuthenticated() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity screen = CardSettingsTest.openSavedCards();
            LinearLayout list = screen.findViewById(R.id.card_settings_cards);
            // Row 0 is the default Visa; deleting it must leave only the Mastercard row.
            AppStart.click(list.getChildAt(0), "Delete");
            AppStart.idle();
            // The row count is read from the same list view, so the screen must redraw in place
            // rather than replace the list.
            assertEquals(1, list.getChildCount());
            assertEquals("Mastercard **** 4444 · Ana Test · 03/27",
                    ((TextView) ((LinearLayout) list.getChildAt(0)).getChildAt(0)).getText().toString());

            ((EditText) screen.findViewById(R.id.card_settings_holder)).setText("Ana Test");
            ((EditText) screen.findViewById(R.id.card_settings_number)).setText("4012888888881881");
            ((EditText) screen.findViewById(R.id.card_settings_expiry)).setText("09/29");
            AppStart.click(screen, "Add card");
            AppStart.idle();
            // Exactly one lookup recorded in the server state shows that adding this card triggers
            // a single 3DS lookup.
            JsonArray lookups = server.state().getAsJsonArray("threeDsLookups");
            assertEquals(1, lookups.size());
            JsonObject lookup = lookups.get(0).getAsJsonObject();
            // The lookup status is NOT_AUTHENTICATED, and the checks below still expect the card
            // to be saved and listed.
            assertEquals("NOT_AUTHENTICATED", lookup.get("status").getAsString());
            assertTrue(lookup.get("nonce").getAsString().startsWith("tokencc_"));
            assertTrue(AppStart.visibleTexts(screen).contains("Card saved"));
            assertEquals(2, list.getChildCount());
        }
    }

    /** A number that fails the Luhn check is refused by the server: the card is not saved. */
    @Test
    public void aCardNumberThatFailsTheCheckIsNotSaved() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity screen = CardSettingsTest.openSavedCards();
            ((EditText) screen.findViewById(R.id.card_settings_holder)).setText("Ana Test");
            ((EditText) screen.findViewById(R.id.card_settings_number)).setText("4012888888881882");
            ((EditText) screen.findViewById(R.id.card_settings_expiry)).setText("09/29");
            // The last digit makes this number fail the Luhn check, so the add is expected to be
            // refused.
            AppStart.click(screen, "Add card");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(screen).contains("The card could not be saved."));
            // The user-1 array still holds the two cards the screen opened with, so nothing was
            // stored on the server.
            assertEquals(2, server.state().getAsJsonObject("cards").getAsJsonArray("user-1").size());
        }
    }
}
