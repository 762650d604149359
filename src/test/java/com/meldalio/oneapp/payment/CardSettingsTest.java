package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CardSettingsTest {
    private static final String VISA = "Visa **** 1111 · Ana Test · 12/28";
    private static final String MASTERCARD = "Mastercard **** 4444 · Ana Test · 03/27";

    private static List<String> cards(Activity screen) {
        LinearLayout list = screen.findViewById(R.id.card_settings_cards);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) ((LinearLayout) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return labels;
    }

    private static void add(Activity screen, String number) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.card_settings_holder)).setText("Ana Test");
        ((EditText) screen.findViewById(R.id.card_settings_number)).setText(number);
        ((EditText) screen.findViewById(R.id.card_settings_expiry)).setText("09/29");
        AppStart.click(screen, "Add card");
        AppStart.idle();
    }

    /** No first-commit screen opens the card settings; the payment navigator's edit screen would. */
    @Test
    public void theSavedCardsAreMadeDefaultDeletedAndAddedAndTheListReadsThemBack() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            Activity screen = AppStart.open(new Intent(home, CreditCardSettingsActivity.class));
            AppStart.idle();
            assertEquals(Arrays.asList(VISA, MASTERCARD), cards(screen));

            LinearLayout list = screen.findViewById(R.id.card_settings_cards);
            AppStart.click(list.getChildAt(1), "Make default");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(screen).contains("Default card changed"));
            assertEquals(Arrays.asList(MASTERCARD, VISA), cards(screen));

            AppStart.click(list.getChildAt(1), "Delete");
            AppStart.idle();
            assertEquals(Arrays.asList(MASTERCARD), cards(screen));

            add(screen, "4111111111111112");
            assertTrue(AppStart.visibleTexts(screen).contains("The card could not be saved."));
            assertEquals(Arrays.asList(MASTERCARD), cards(screen));

            add(screen, "4012888888881881");
            assertTrue(AppStart.visibleTexts(screen).contains("Card saved"));
            assertEquals(Arrays.asList(MASTERCARD, "Visa **** 1881 · Ana Test · 09/29"), cards(screen));
            assertEquals(2, server.state().getAsJsonObject("cards").getAsJsonArray("user-1").size());
        }
    }
}
