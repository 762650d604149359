/*
 * Covers the itemised bill. openAndDownload grants storage permission, signs in, opens the bill
 * from the Bills tab and asks for its PDF, after which the server's state holds a PIN for the
 * user. The tests read that PIN from state and type it. The correct PIN unlocks sending by e-mail
 * and adds a sent record to state, while a changed PIN shows the server's message and leaves no
 * record.
 */
package com.meldalio.oneapp.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.billing.components.itemizedbill.ItemizedBillActivity;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ItemizedBillTest {

    /**
     * Signs in and opens the October bill's itemised lines from its row on the Bills tab; asks for
     * its document, which has the server send a PIN.
     */
    private static Activity openAndDownload() throws InterruptedException {
        // Granted before sign-in so WRITE_EXTERNAL_STORAGE is already held when Download PDF is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = HomeTest.signIn();
        // Clicks are limited to the tab bar and then the unpaid-bills widget, so the labels are
        // matched only inside them.
        AppStart.click(home.findViewById(R.id.home_tabs), "Bills");
        AppStart.idle();
        AppStart.click(home.findViewById(R.id.unpaid_bills_widget), "Itemised bill");
        Activity bill = AppStart.follow(home);
        assertEquals(ItemizedBillActivity.class, bill.getClass());
        // The three lines sum to 6.40 + 3.50 + 15.00 = 24.90 EUR.
        assertTrue(AppStart.visibleTexts(bill).containsAll(Arrays.asList("Calls to other networks 6.40 EUR",
                "Mobile data 3.50 EUR", "Monthly plan 15.00 EUR")));
        AppStart.click(bill, "Download PDF");
        AppStart.idle();
        return bill;
    }

    private static void enter(Activity activity, int id, String text) throws InterruptedException {
        ((EditText) activity.findViewById(id)).setText(text);
        AppStart.idle();
    }

    private static String sentPin(StandInServer server) {
        // Reads the PIN stored under key user-1, which exists only after Download PDF; called
        // earlier, getAsJsonObject would return null and the chain would throw.
        return server.state().getAsJsonObject("billing").getAsJsonObject("pins").getAsJsonObject("user-1").get("pin").getAsString();
    }

    @Test
    public void theBillListsItsLinesAndAfterThePinItsDocumentGoesToTheEmailEnteredWithoutOneOnFile() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity bill = openAndDownload();
            enter(bill, R.id.itemized_bill_pin, sentPin(server));
            AppStart.click(bill, "Confirm PIN");
            AppStart.idle();
            // The e-mail step appears only after the PIN is confirmed. The texts serve as the
            // failure message.
            assertTrue(AppStart.visibleTexts(bill).toString(), AppStart.visibleTexts(bill).contains("Send by e-mail"));

            // The recorded mail must carry this address, the bill's id and the PDF format.
            enter(bill, R.id.itemized_bill_email, "ana.test@example.com");
            AppStart.click(bill, "Send by e-mail");
            AppStart.idle();
            JsonArray sent = server.state().getAsJsonObject("billing").getAsJsonArray("sentItemizedBills");
            // Exactly one mail is recorded for the one send.
            assertEquals(1, sent.size());
            JsonObject mail = sent.get(0).getAsJsonObject();
            assertEquals("BILL-501", mail.get("billId").getAsString());
            assertEquals("ana.test@example.com", mail.get("email").getAsString());
            assertEquals("PDF", mail.get("format").getAsString());
        }
    }

    @Test
    public void aWrongPinShowsTheServersMessageAndNothingIsSent() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity bill = openAndDownload();
            // Appending a digit makes the entered PIN differ from the sent one.
            enter(bill, R.id.itemized_bill_pin, sentPin(server) + "0");
            AppStart.click(bill, "Confirm PIN");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(bill).contains("The PIN is wrong"));
            // With nothing sent, the sentItemizedBills key is absent, not just empty.
            assertFalse(server.state().getAsJsonObject("billing").has("sentItemizedBills"));
        }
    }
}
