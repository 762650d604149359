/*
 * Drives a card top-up of 20.00 EUR to the provider's screen and answers that screen with
 * RESULT_OK in the test's place. It checks that the success feedback names the amount, the number
 * and the method, while the server's payment record stays UNPAID because only the screen's result
 * changed, not the server.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentFeedbackTest {

    @Test
    public void aTopUpTheProviderTakesShowsItsFeedbackWithTheAmountNumberAndMethodAndStaysUnpaidOnTheServer() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            AppStart.click(home, "Top-up");
            Activity topUp = AppStart.follow(home);
            ((EditText) topUp.findViewById(R.id.top_up_number)).setText("38267000001");
            AppStart.click(topUp, "Continue");
            AppStart.idle();
            AppStart.click(topUp, "20.00 EUR");
            AppStart.click(topUp, "Card");
            AppStart.click(topUp, "Top up");
            AppStart.idle();

            // The test answers the provider's screen as a provider that took the payment would.
            ShadowActivity.IntentForResult started = shadowOf(topUp).getNextStartedActivityForResult();
            // The start of the provider's screen is also on the application's record; taking it
            // off here means the next start recorded is the feedback screen.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With null data, the feedback must take the amount, number and method from the
            // top-up, not from the result.
            shadowOf(topUp).receiveResult(started.intent, Activity.RESULT_OK, null);
            Activity feedback = AppStart.follow(topUp);
            assertEquals(PaymentFeedbackActivity.class, feedback.getClass());
            List<String> texts = AppStart.visibleTexts(feedback);
            // The typed 38267000001 comes back grouped as +382 67 000 001.
            assertTrue(texts.toString(), texts.containsAll(List.of("Payment successful", "You paid 20.00 EUR", "+382 67 000 001", "Card")));
            assertEquals("UNPAID", server.state().getAsJsonObject("topUp").getAsJsonArray("payments").get(0)
                    .getAsJsonObject().get("status").getAsString());
        }
    }
}
