/*
 * Relabels a SIM card of the home internet service and then deactivates it, checking the list and
 * the server's slaveSim state after each step. The card list is reached through
 * ManageServiceTest.openHomeInternet and the SIM cards entry. Each action is followed by
 * AppStart.idle, so the list catches up before it is checked.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.AppEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SlaveSimTest {

    @Test
    public void aSimCardIsRelabelledThenDeactivatedAndDropsOutOfTheList() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity manage = ManageServiceTest.openHomeInternet();
            AppStart.click(manage, "SIM cards");
            Activity sims = AppStart.follow(manage);
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(sims).toString(), AppStart.visibleTexts(sims).contains("Tablet"));
            assertFalse(AppStart.visibleTexts(sims).contains("Old watch"));

            // Tapping the card opens its actions; Edit label then shows the input that is filled
            // below.
            AppStart.click(sims, "Tablet");
            AppStart.idle();
            AppStart.click(sims, "Edit label");
            AppStart.idle();
            ((AppEditText) sims.findViewById(R.id.edit_slave_sim_input)).setText("Kids tablet");
            AppStart.click(sims, "Save");
            AppStart.idle();
            // The first card of MULTISIM-ACC-100200 is the one relabelled. Saving changes only its
            // label, and its name stays 38267000001-1.
            JsonArray cards = server.state().getAsJsonObject("slaveSim").getAsJsonObject("MULTISIM-ACC-100200").getAsJsonArray("instanceServices");
            assertEquals("Kids tablet", cards.get(0).getAsJsonObject().get("label").getAsString());
            assertEquals("38267000001-1", cards.get(0).getAsJsonObject().get("name").getAsString());
            assertTrue(AppStart.visibleTexts(sims).toString(), AppStart.visibleTexts(sims).contains("Kids tablet"));

            AppStart.click(sims, "Deactivate");
            AppStart.idle();
            // Deactivation marks the card inactive on the server. The list then drops it but still
            // shows Car.
            assertEquals("inactive", cards.get(0).getAsJsonObject().get("state").getAsString());
            assertTrue(AppStart.visibleTexts(sims).toString(), AppStart.visibleTexts(sims).contains("Car"));
            assertFalse(AppStart.visibleTexts(sims).contains("Kids tablet"));
        }
    }
}
