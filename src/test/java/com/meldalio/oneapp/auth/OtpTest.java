package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.homeblank.HomeBlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    @Test
    public void theSmsPinIsSentToTheNumberAWrongPinShowsItsErrorAndTheRightOneSignsIn() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            // Switches the landing to the SMS PIN method, which shows the number input.
            AppStart.click(landing, "One-time PIN by SMS");
            ((AppEditText) landing.findViewById(R.id.otp_request_input)).setText("38267000001");
            AppStart.click(landing, "Send PIN");
            // Waits for the PIN request to finish so the SMS is in the outbox and the confirmation
            // is shown.
            AppStart.idle();

            // Reads the first outbox entry, so this test expects the PIN request to be the first
            // message on a freshly started server.
            JsonObject sms = server.state().getAsJsonObject("auth").getAsJsonArray("outbox").get(0).getAsJsonObject();
            assertEquals("38267000001", sms.get("to").getAsString());
            // The confirmation shows the number formatted with a plus and groups of digits, while
            // the outbox holds the plain digits that were typed.
            assertTrue(AppStart.visibleTexts(landing).contains("We sent a one-time PIN to +382 67 000 001 by SMS."));

            // Chooses a PIN other than the sent one: "111111" when the sent code is "000000",
            // otherwise "000000".
            String wrong = sms.get("code").getAsString().equals("000000") ? "111111" : "000000";
            ((AppEditText) landing.findViewById(R.id.otp_enter_input)).setText(wrong);
            AppStart.click(landing, "Continue");
            AppStart.idle();
            // A wrong PIN keeps the user on the landing with an inline error.
            assertTrue(AppStart.visibleTexts(landing).contains("The PIN is wrong or has expired"));

            ((AppEditText) landing.findViewById(R.id.otp_enter_input)).setText(sms.get("code").getAsString());
            AppStart.click(landing, "Continue");
            assertEquals(HomeBlankActivity.class, AppStart.follow(landing).getClass());
        }
    }

    @Test
    public void aMobileNumberWithoutAnAccountRegistersWithItsPin() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Counts the accounts before registering, so exactly one new account can be checked at
            // the end.
            int users = server.state().getAsJsonObject("auth").getAsJsonArray("users").size();
            Activity landing = AppStart.launch();
            // Register and the mobile number choice each change the landing's content, so the test
            // waits after each click.
            AppStart.click(landing, "Register");
            AppStart.idle();
            AppStart.click(landing, "With my mobile number");
            AppStart.idle();
            ((AppEditText) landing.findViewById(R.id.otp_request_input)).setText("38267000003");
            AppStart.click(landing, "Send PIN");
            AppStart.idle();

            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            ((AppEditText) landing.findViewById(R.id.otp_enter_input)).setText(outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString());
            AppStart.click(landing, "Continue");
            Activity home = AppStart.follow(landing);
            assertEquals(HomeBlankActivity.class, home.getClass());
            // Registration with a PIN adds exactly one account to the server's users.
            assertEquals(users + 1, server.state().getAsJsonObject("auth").getAsJsonArray("users").size());
        }
    }
}
