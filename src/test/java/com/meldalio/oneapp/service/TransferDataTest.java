/*
 * Tests data transfer and shared data for the home internet service ACC-100200, checking both
 * screens and the selfCare JSON state. Each test starts from ManageServiceTest.openHomeInternet
 * and uses open to follow entries. transfer sets the amount slider to a step, presses Transfer and
 * expects the success screen. The amounts follow the data pack's available value. After a 100 GB
 * transfer 650 GB remain, and cutting that transfer to 50 GB gives 50 back, for 700.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.service.components.transferdata.edittransfer.DataTransferHostActivity;
import com.meldalio.oneapp.service.components.transferdata.transfersuccess.DataTransferSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TransferDataTest {

    /** Picks the amount at the step of the range and sends the transfer; returns the success screen. */
    private static Activity transfer(Activity host, int step) throws Exception {
        assertTrue(host.toString(), host instanceof DataTransferHostActivity);
        ((SeekBar) host.findViewById(R.id.seekbar)).setProgress(step);
        // The step is a slider position, not an amount: step 2 gives 100 GB and step 1 gives 50 GB
        // in the first test. Idling lets the screen take up the new position before Transfer is
        // pressed.
        AppStart.idle();
        AppStart.click(host, "Transfer");
        Activity success = AppStart.follow(host);
        assertTrue(success.toString(), success instanceof DataTransferSuccessActivity);
        return success;
    }

    /**
     * Returns the home internet manage screen that each test starts from.
     */
    private static Activity manageHomeInternet() throws Exception {
        return ManageServiceTest.openHomeInternet();
    }

    /** Opens a screen of the service with its entry on the manage screen. */
    private static Activity open(Activity manage, String title) throws Exception {
        AppStart.click(manage, title);
        return AppStart.follow(manage);
    }

    @Test
    public void aNewTransferTakesItsAmountFromTheServiceAndIsListedThenChanged() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity manage = manageHomeInternet();
            Activity overview = open(manage, "Data transfer");
            assertTrue(AppStart.visibleTexts(overview).toString(), AppStart.visibleTexts(overview).contains("Family tablet: 10 GB every month"));

            AppStart.click(overview, "New transfer");
            Activity recipients = AppStart.follow(overview);
            AppStart.click(recipients, "Magenta M: 38267000001");
            Activity host = AppStart.follow(recipients);
            // Repeat every month is switched on before sending, so the new bucket is stored as
            // recurring.
            AppStart.click(host, "Repeat every month");
            Activity success = transfer(host, 2);
            assertTrue(AppStart.visibleTexts(success).contains("100 GB is on its way to Magenta M."));

            JsonObject share = server.state().getAsJsonObject("selfCare").getAsJsonObject("dataShare").getAsJsonObject("ACC-100200");
            JsonArray buckets = share.getAsJsonArray("buckets");
            // buckets holds the entry that was already there plus the new one at index 1.
            assertEquals(2, buckets.size());
            assertTrue(buckets.get(1).getAsJsonObject().get("recurring").getAsBoolean());
            assertEquals(650, share.getAsJsonObject("dataPack").getAsJsonObject("available").get("value").getAsInt());

            // The overview is reopened from the manage screen so that it loads the new totals.
            overview = open(manage, "Data transfer");
            assertTrue(AppStart.visibleTexts(overview).contains("650 GB of 1000 GB left to share"));
            AppStart.click(overview, "Magenta M: 100 GB every month");
            // Opening the existing transfer and moving the slider to step 1 lowers it to 50 GB,
            // which returns 50 GB: 650 plus 50 is 700.
            transfer(AppStart.follow(overview), 1);
            assertEquals(50, buckets.get(1).getAsJsonObject().getAsJsonObject("amount").get("value").getAsInt());
            assertEquals(700, share.getAsJsonObject("dataPack").getAsJsonObject("available").get("value").getAsInt());
        }
    }

    @Test
    public void sharedDataIsSharedWithAnotherService() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity manage = manageHomeInternet();
            Activity shared = open(manage, "Shared data");
            AppStart.click(shared, "Kids phone");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(shared).contains("Your change is saved."));
            // The click alone saves the change, and the second valueAddedServices entry is the one
            // expected to turn ACTIVE.
            JsonObject member = server.state().getAsJsonObject("selfCare").getAsJsonObject("sharedData").getAsJsonObject("ACC-100200")
                    .getAsJsonArray("valueAddedServices").get(1).getAsJsonObject();
            assertEquals("ACTIVE", member.get("state").getAsString());
        }
    }

    @Test
    public void anAmountOverWhatIsLeftIsNotSent() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            JsonObject share = server.state().getAsJsonObject("selfCare").getAsJsonObject("dataShare").getAsJsonObject("ACC-100200");
            JsonObject available = share.getAsJsonObject("dataPack").getAsJsonObject("available");
            // With only 40 GB left before the screens open, step 2, which is 100 GB, is more than
            // is left.
            available.addProperty("value", 40);
            Activity overview = open(manageHomeInternet(), "Data transfer");
            AppStart.click(overview, "New transfer");
            Activity recipients = AppStart.follow(overview);
            AppStart.click(recipients, "Magenta M: 38267000001");
            Activity host = AppStart.follow(recipients);
            SeekBar amount = host.findViewById(R.id.seekbar);
            amount.setProgress(2);
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(host).contains("You cannot transfer more than you have left"));
            // The app blocks this on the device: the message shows and the transfer button is
            // disabled.
            assertFalse(host.findViewById(R.id.transfer_data_button).isEnabled());

            // What is left shrinks on the server meanwhile: it refuses the transfer.
            amount.setProgress(0);
            AppStart.idle();
            // The value drops to 5 only after the slider check has passed at step 0, so only the
            // server can catch it.
            available.addProperty("value", 5);
            AppStart.click(host, "Transfer");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(host).contains("The transfer could not be made."));
            // The refusal shows a message on the same screen rather than opening the error screen,
            // and buckets keeps its single entry.
            assertEquals(1, share.getAsJsonArray("buckets").size());
        }
    }
}
