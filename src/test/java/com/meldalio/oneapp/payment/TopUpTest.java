/*
 * Covers the top-up reached from the home's Top-up tab: the amounts and methods offered, a card
 * payment handed to the provider's TransferActivity, voucher redemption, and the switch that fills
 * in the profile's own number. The open helpers sign in and follow the tab to TopUpHostActivity;
 * given a number, they also press Continue to reach the amounts. balance reads the server's
 * balance for 38267000001, so each test can check what the server holds after the screen acts.
 * Each test runs against its own StandInServer, whose starting balance the tests expect to be
 * 3.20.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import app.R;
import pl.przelewy24.p24lib.transfer.TransferActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    /** Signed in, the home's top-up tab opens the top-up; the number typed goes on to the amounts. */
    static Activity open(String number) throws InterruptedException {
        Activity topUp = open();
        ((EditText) topUp.findViewById(R.id.top_up_number)).setText(number);
        AppStart.click(topUp, "Continue");
        AppStart.idle();
        return topUp;
    }

    private static Activity open() throws InterruptedException {
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Top-up");
        Activity topUp = AppStart.follow(home);
        assertEquals(TopUpHostActivity.class, topUp.getClass());
        // Waits so the screen's first loads end before a test reads or clicks it.
        AppStart.idle();
        return topUp;
    }

    private static String balance(StandInServer server) {
        return server.state().getAsJsonObject("topUp").getAsJsonObject("balances").getAsJsonObject("38267000001")
                .get("value").getAsBigDecimal().toPlainString();
    }

    @Test
    public void anAmountPaidByCardGoesToTheProviderWhichLeavesItUnpaid() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity topUp = open("38267000001");
            List<String> texts = AppStart.visibleTexts(topUp);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("5.00 EUR", "10.00 EUR", "20.00 EUR",
                    "Weekly 2 GB – 3.00 EUR", "Monthly 10 GB – 12.00 EUR")));

            AppStart.click(topUp, "10.00 EUR");
            texts = AppStart.visibleTexts(topUp);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Card", "Online bank transfer", "Loyalty points (1200 points)")));
            AppStart.click(topUp, "Card");
            texts = AppStart.visibleTexts(topUp);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10.00 EUR", "Card", "Top up")));

            AppStart.click(topUp, "Top up");
            AppStart.idle();
            ShadowActivity.IntentForResult started = shadowOf(topUp).getNextStartedActivityForResult();
            // The provider's screen is recorded both as started for a result on the top-up and as
            // started on the application, and the two must name the same component.
            assertEquals(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent(), started.intent.getComponent());
            // Builds the provider's TransferActivity with the same intent; whatever result code it
            // sets is passed back as the top-up's result.
            Activity transfer = Robolectric.buildActivity(TransferActivity.class, started.intent).setup().get();
            shadowOf(topUp).receiveResult(started.intent, shadowOf(transfer).getResultCode(), null);
            // With that result the top-up opens the error feedback, not the success one.
            assertEquals(PaymentFeedbackErrorActivity.class, AppStart.follow(topUp).getClass());

            JsonArray payments = server.state().getAsJsonObject("topUp").getAsJsonArray("payments");
            assertEquals(1, payments.size());
            JsonObject payment = payments.get(0).getAsJsonObject();
            // Pressing Top up created the one payment record, and the provider's result did not
            // change it, so it stays UNPAID and the balance stays 3.20.
            assertEquals("UNPAID", payment.get("status").getAsString());
            assertEquals("TOKENIZED_CARD", payment.get("paymentMethod").getAsString());
            assertEquals("3.20", balance(server));
        }
    }

    @Test
    public void aWrongVoucherCodeLeavesTheBalanceAndTheRightOneRaisesItOnce() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity topUp = open("38267000001");
            EditText code = topUp.findViewById(R.id.top_up_voucher_code);
            code.setText("4711000099");
            AppStart.click(topUp, "Redeem voucher");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(topUp).contains("The top-up could not be made."));
            // The unknown code changes nothing: the balance is 3.20 before and after.
            assertEquals("3.20", balance(server));

            code.setText("4711000012");
            AppStart.click(topUp, "Redeem voucher");
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(topUp);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10.00 EUR voucher added to 38267000001", "Balance: 13.20 EUR")));
            // 3.20 plus the 10.00 EUR voucher gives 13.20.
            assertEquals("13.20", balance(server));

            // Used once, the voucher tops up no more.
            AppStart.click(topUp, "Redeem voucher");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(topUp).contains("The top-up could not be made."));
            assertEquals("13.20", balance(server));
        }
    }

    @Test
    public void theOwnNumberSwitchFillsInTheProfilesFirstNumberAndTakesItOut() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity topUp = open();
            EditText number = topUp.findViewById(R.id.top_up_number);
            AppStart.click(topUp, "Top up my own number");
            assertEquals("38267000001", number.getText().toString());
            // A number in the field is what enables Continue; turning the switch off empties the
            // field and disables Continue again.
            assertTrue(topUp.findViewById(R.id.top_up_number_continue).isEnabled());
            AppStart.click(topUp, "Top up my own number");
            assertEquals("", number.getText().toString());
            assertFalse(topUp.findViewById(R.id.top_up_number_continue).isEnabled());

            AppStart.click(topUp, "Top up my own number");
            AppStart.click(topUp, "Continue");
            AppStart.idle();
            // Turned on again and continued, the own number reaches the amounts just as a typed
            // one does.
            assertTrue(AppStart.visibleTexts(topUp).contains("10.00 EUR"));
        }
    }

    /** A profile without services has no own number: the switch turns back and the number typed stays. */
    @Test
    public void withoutAServiceTheOwnNumberSwitchTurnsBack() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Emptied on the server before sign-in, so the profile read at sign-in has no services
            // to take a number from.
            server.state().getAsJsonObject("auth").getAsJsonArray("users").get(0).getAsJsonObject().add("services", new JsonArray());
            Activity topUp = open();
            EditText number = topUp.findViewById(R.id.top_up_number);
            number.setText("38267000002");
            AppStart.click(topUp, "Top up my own number");
            assertFalse(((Switch) topUp.findViewById(R.id.top_up_own_number)).isChecked());
            assertEquals("38267000002", number.getText().toString());
            // Continue stays enabled because the typed number is still in the field.
            assertTrue(topUp.findViewById(R.id.top_up_number_continue).isEnabled());
        }
    }
}
