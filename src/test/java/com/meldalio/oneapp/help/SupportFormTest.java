package com.meldalio.oneapp.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SupportFormTest {

    /** Opens the support form from the help tab and waits for its categories. */
    static Activity openForm() throws InterruptedException {
        // idle runs after Write to us so the form's categories are loaded before callers fill it
        // in.
        Activity home = HelpTest.openHelp();
        AppStart.click(home, "Write to us");
        AppStart.idle();
        return home;
    }

    @Test
    public void theFormCreatesATicketThatTheServerStores() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = openForm();
            ((EditText) home.findViewById(R.id.help_form_description)).setText("The router keeps restarting");
            AppStart.click(home, "Send");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(home).contains("Your ticket was sent"));

            JsonArray tickets = server.state().getAsJsonObject("tickets").getAsJsonArray("list");
            assertEquals(1, tickets.size());
            JsonObject ticket = tickets.get(0).getAsJsonObject();
            assertEquals("The router keeps restarting", ticket.get("description").getAsString());
            // The test never picks a category, yet the stored ticket has billing.
            assertEquals("billing", ticket.get("category").getAsString());
            assertEquals("user-1", ticket.get("userId").getAsString());
        }
    }

    @Test
    public void anEmptyDescriptionIsNotSentAndARefusedTicketSaysSo() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = openForm();
            AppStart.click(home, "Send");
            AppStart.idle();
            // The empty description shows a message; the later zero-ticket check shows that
            // neither send stored a ticket.
            assertTrue(AppStart.visibleTexts(home).contains("Describe your problem before you send it"));

            // Removing the first form category makes the next send come back as refused.
            server.state().getAsJsonObject("help").getAsJsonArray("formCategories").remove(0);
            ((EditText) home.findViewById(R.id.help_form_description)).setText("No signal");
            AppStart.click(home, "Send");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(home).contains("Your ticket could not be sent"));
            assertEquals(0, server.state().getAsJsonObject("tickets").getAsJsonArray("list").size());
        }
    }

    @Test
    public void aPickedFileComesBackToTheForm() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = openForm();
            AppStart.click(home, "Attach");
            ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
            // Stands in for the file picker by returning RESULT_OK with a content Uri. The form
            // then shows the file's last path segment.
            shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://files/router-log.txt")));
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(home).contains("router-log.txt"));
        }
    }

    @Test
    public void aFormThatCannotBeLoadedSaysSo() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HelpTest.openHelp();
            // The key is changed after the help tab has loaded, so only the form's load fails.
            server.state().getAsJsonObject("help").addProperty("apiKey", "another-key");
            AppStart.click(home, "Write to us");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(home).contains("The form could not be loaded"));
        }
    }
}
