/*
 * Opens the card step that a 10.00 EUR card top-up hosts in its top_up_new_card container and
 * checks the cards of the top-up's payment provider. The card list is read as visible texts.
 * Choosing a card is checked through the fragment's getPaymentCard(). A provider that fails to
 * load is simulated by editing the server state after the top-up is open but before the card step
 * is.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonPrimitive;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddNewCreditCardTest {
    /**
     * Each label joins brand, masked last four digits, holder and expiry, as the list shows them.
     */
    private static final String VISA = "Visa **** 1111 · Ana Test · 12/28";
    private static final String MASTERCARD = "Mastercard **** 4444 · Ana Test · 03/27";

    /** Signed in, a top-up of 10.00 EUR with the Card method chosen. */
    private static Activity payByCard() throws InterruptedException {
        // TopUpTest.open signs in and opens the top-up for this number; the amount and method are
        // chosen before the card step is asked for.
        Activity topUp = TopUpTest.open("38267000001");
        AppStart.click(topUp, "10.00 EUR");
        AppStart.click(topUp, "Card");
        return topUp;
    }

    /** The top-up's Add new card opens the card step of the top-up's provider. */
    private static AddNewCreditCardFragment addNewCard(Activity topUp) throws InterruptedException {
        AppStart.click(topUp, "Add new card");
        AppStart.idle();
        // The fragment is found by its container id; a cast failure or null here means the step
        // was not added there.
        return (AddNewCreditCardFragment) ((FragmentActivity) topUp).getSupportFragmentManager().findFragmentById(R.id.top_up_new_card);
    }

    /**
     * Only texts inside the card list are read, so form labels and buttons do not enter the
     * comparison.
     */
    private static List<String> cards(View step) {
        return AppStart.visibleTexts(step.findViewById(R.id.card_settings_cards));
    }

    @Test
    public void theTopUpsProviderListsItsCardsOneIsChosenAndANewCardComesBackInTheList() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AddNewCreditCardFragment fragment = addNewCard(payByCard());
            View step = fragment.requireView();
            assertEquals(Arrays.asList(VISA, MASTERCARD), cards(step));

            ((ViewGroup) step.findViewById(R.id.card_settings_cards)).getChildAt(1).requestFocus();
            // Focusing the second row selects the Mastercard, so the fragment reports card-4444.
            assertEquals("card-4444", fragment.getPaymentCard());

            ((EditText) step.findViewById(R.id.card_settings_holder)).setText("Ana Test");
            ((EditText) step.findViewById(R.id.card_settings_number)).setText("4012888888881881");
            ((EditText) step.findViewById(R.id.card_settings_expiry)).setText("09/29");
            // The new card is added through the same step, and idling lets the server round trip
            // finish before the list is re-read.
            AppStart.click(step, "Add card");
            AppStart.idle();
            // The new Visa ending 1881 is appended after the two existing cards.
            assertEquals(Arrays.asList(VISA, MASTERCARD, "Visa **** 1881 · Ana Test · 09/29"), cards(step));
        }
    }

    /** A provider that fails to load is only logged: no card is listed and the step keeps loading. */
    @Test
    public void aProviderThatFailsToLoadListsNoCards() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity topUp = payByCard();
            // Removing topUp from the provider's purposes happens after the top-up is open, so
            // only the card step's load sees the change.
            server.state().getAsJsonObject("paymentProvider").getAsJsonArray("purposes").remove(new JsonPrimitive("topUp"));
            View step = addNewCard(topUp).requireView();
            assertTrue(cards(step).isEmpty());
            // The progress view staying VISIBLE shows the failed load never reached the state that
            // ends loading.
            assertEquals(View.VISIBLE, step.findViewById(R.id.card_settings_progress).getVisibility());
        }
    }
}
