/*
 * Checks loyalty points around the top-up. A redeemed voucher earns points that are shown on
 * screen, a points payment spends points and earns none, a failed points lookup turns into the
 * top-up error, and a points payment larger than the points held is refused. Every test starts its
 * own StandInServer and reaches the voucher field through openWithVoucher. It then acts on the
 * screen and reads the server's state through loyalty, checking the count the server keeps rather
 * than what the screen shows.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyTopUpTest {

    /** Signed in, the home's top-up tab opens the top-up; the number typed goes on, a voucher code is typed. */
    private static Activity openWithVoucher(String code) throws InterruptedException {
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Top-up");
        Activity topUp = AppStart.follow(home);
        assertEquals(TopUpHostActivity.class, topUp.getClass());
        ((EditText) topUp.findViewById(R.id.top_up_number)).setText("38267000001");
        AppStart.click(topUp, "Continue");
        // Lets the number step finish so the voucher field is on screen before it is looked up.
        AppStart.idle();
        ((EditText) topUp.findViewById(R.id.top_up_voucher_code)).setText(code);
        return topUp;
    }

    private static JsonObject loyalty(StandInServer server) {
        // Goes through topUp, loyalty and user-1 in the server state on each call, so every
        // assertion sees the count after the last action.
        return server.state().getAsJsonObject("topUp").getAsJsonObject("loyalty").getAsJsonObject("user-1");
    }

    /** A voucher top-up earns points and shows them; one paid with points earns none. */
    @Test
    public void aVoucherTopUpShowsTheLoyaltyPointsItEarned() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity topUp = openWithVoucher("4711000012");
            AppStart.click(topUp, "Redeem voucher");
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(topUp);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10.00 EUR voucher added to 38267000001",
                    "Balance: 13.20 EUR", "You earned 100 loyalty points")));
            // The 1200 points held before plus the 100 earned gives 1300.
            assertEquals(1300, loyalty(server).get("points").getAsInt());

            AppStart.click(topUp, "5.00 EUR");
            // The label still shows the 1200 read when the top-up opened, not the 1300 now held.
            AppStart.click(topUp, "Loyalty points (1200 points)");
            AppStart.click(topUp, "Top up");
            AppStart.idle();
            texts = AppStart.visibleTexts(topUp);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Top-up of 38267000001 made", "Balance: 18.20 EUR")));
            // Only the voucher's line says You earned; a second one would mean the points payment
            // earned points too.
            assertEquals(1, texts.stream().filter(text -> text.startsWith("You earned")).count());
            // 1300 less 800 is 500 points taken for the 5.00 EUR, with none added.
            assertEquals(800, loyalty(server).get("points").getAsInt());
        }
    }

    /** The membership the top-up read on opening has changed: the points earned cannot be fetched. */
    @Test
    public void aFailedLoyaltyFetchShowsTheTopUpError() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity topUp = openWithVoucher("4711000012");
            // Changed after the top-up has opened and before the redeem, so the membership the
            // screen holds no longer matches the server's.
            loyalty(server).addProperty("memberId", "LM-999999");
            AppStart.click(topUp, "Redeem voucher");
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(topUp);
            assertTrue(texts.toString(), texts.contains("The top-up could not be made."));
            assertFalse(texts.toString(), texts.contains("You earned 100 loyalty points"));
        }
    }

    /** Too few points for the amount: the top-up is refused, the points and the balance stay. */
    @Test
    public void aTopUpWithTooFewPointsIsRefused() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // No voucher is needed here; the blank code only brings the screen to the amounts.
            Activity topUp = openWithVoucher("");
            AppStart.click(topUp, "20.00 EUR");
            AppStart.click(topUp, "Loyalty points (1200 points)");
            AppStart.click(topUp, "Top up");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(topUp).contains("The top-up could not be made."));
            assertEquals(1200, loyalty(server).get("points").getAsInt());
            // An empty transactions list shows that the refusal recorded nothing on the server.
            assertEquals(0, server.state().getAsJsonObject("topUp").getAsJsonArray("transactions").size());
        }
    }
}
