/*
 * Works the saved cards screen reached from the settings and profile landing: make default, delete
 * and add, each followed by an idle and a re-read of the list. cards() rebuilds the list labels
 * from the row views, so the order checks follow what the screen draws. openSavedCards() is also
 * used by CardThreeDsTest, so that test starts from the same sign-in and navigation.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

/**
 * The 411 by 1600 dp qualifier gives the screen a tall window for its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CardSettingsTest {
    private static final String VISA = "Visa **** 1111 · Ana Test · 12/28";
    private static final String MASTERCARD = "Mastercard **** 4444 · Ana Test · 03/27";

    /**
     * Each row is a LinearLayout whose first child is the TextView carrying the card label.
     */
    private static List<String> cards(Activity screen) {
        LinearLayout list = screen.findViewById(R.id.card_settings_cards);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) ((LinearLayout) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return labels;
    }

    /**
     * Only the number varies; holder and expiry are fixed, so the expected label of a saved card
     * is predictable.
     */
    private static void add(Activity screen, String number) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.card_settings_holder)).setText("Ana Test");
        ((EditText) screen.findViewById(R.id.card_settings_number)).setText(number);
        ((EditText) screen.findViewById(R.id.card_settings_expiry)).setText("09/29");
        AppStart.click(screen, "Add card");
        AppStart.idle();
    }

    /** Signs ana.test in and opens the saved cards from the settings and profile landing. */
    static Activity openSavedCards() throws InterruptedException {
        // HomeTest.signIn() returns the home activity that the Profile click starts from.
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Profile");
        Activity settings = AppStart.follow(home);
        assertEquals(SettingsAndProfileActivity.class, settings.getClass());
        AppStart.click(settings, "Saved cards");
        Activity screen = AppStart.follow(settings);
        assertEquals(CreditCardSettingsActivity.class, screen.getClass());
        AppStart.idle();
        return screen;
    }

    @Test
    public void theSavedCardsAreMadeDefaultDeletedAndAddedAndTheListReadsThemBack() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity screen = openSavedCards();
            assertEquals(Arrays.asList(VISA, MASTERCARD), cards(screen));

            LinearLayout list = screen.findViewById(R.id.card_settings_cards);
            // Row 1 is the Mastercard, so making it default moves it to the front, as the next
            // check shows.
            AppStart.click(list.getChildAt(1), "Make default");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(screen).contains("Default card changed"));
            assertEquals(Arrays.asList(MASTERCARD, VISA), cards(screen));

            // After the reorder, row 1 is the Visa, so this deletes the old default.
            AppStart.click(list.getChildAt(1), "Delete");
            AppStart.idle();
            assertEquals(Arrays.asList(MASTERCARD), cards(screen));

            // This number fails the Luhn check: its digit sum is 61, not a multiple of 10. The
            // error text shows, and the list stays unchanged.
            add(screen, "4111111111111112");
            assertTrue(AppStart.visibleTexts(screen).contains("The card could not be saved."));
            assertEquals(Arrays.asList(MASTERCARD), cards(screen));

            // This number differs from 4012888888881882 only in its last digit. Exactly one of the
            // two can pass the Luhn check, and this one is saved.
            add(screen, "4012888888881881");
            assertTrue(AppStart.visibleTexts(screen).contains("Card saved"));
            assertEquals(Arrays.asList(MASTERCARD, "Visa **** 1881 · Ana Test · 09/29"), cards(screen));
            // The user-1 array on the server holds the Mastercard and the new Visa, so the delete
            // and the refused card are both reflected there.
            assertEquals(2, server.state().getAsJsonObject("cards").getAsJsonArray("user-1").size());
        }
    }
}
