/*
 * Follows one ticket from the support form through the ticket list and its detail screen. On the
 * detail screen it opens the notification channel sheet, has an email without an at sign refused
 * and then a valid one saved, and closes the ticket. The ticket's JSON in server state is held by
 * reference and checked after the save and the close. A second test removes the tickets state so
 * the list shows its load error.
 */
package com.meldalio.oneapp.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.SupportTicketDetailActivity;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess.TicketCloseSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {

    @Test
    public void aCreatedTicketIsListedItsContactChangedAndItClosed() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // openForm signs in, opens the help tab and then the support form.
            Activity home = SupportFormTest.openForm();
            ((EditText) home.findViewById(R.id.help_form_description)).setText("No signal at home");
            AppStart.click(home, "Send");
            AppStart.idle();

            AppStart.click(home, "My tickets");
            Activity tickets = AppStart.follow(home);
            assertEquals(SupportTicketListActivity.class, tickets.getClass());
            // The list label joins the ticket id, its category and its status.
            assertTrue(AppStart.visibleTexts(tickets).contains("TT-1001: billing (OPEN)"));

            AppStart.click(tickets, "TT-1001: billing (OPEN)");
            Activity detail = AppStart.follow(tickets);
            assertEquals(SupportTicketDetailActivity.class, detail.getClass());
            assertTrue(AppStart.visibleTexts(detail).contains("No signal at home"));
            AppStart.click(detail, "Notification channel");
            FragmentManager sheets = ((FragmentActivity) detail).getSupportFragmentManager();
            assertTrue(sheets.findFragmentById(R.id.help_ticket_sheet) instanceof NotificationChannelFragment);
            // popBackStackImmediate removes the sheet synchronously before Edit contact is
            // clicked.
            sheets.popBackStackImmediate();

            AppStart.click(detail, "Edit contact");
            ((EditText) detail.findViewById(R.id.help_contact_email)).setText("no-at-sign");
            // The value without an at sign is refused; the error text shows and the edit field
            // stays.
            AppStart.click(detail, "Save contact");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(detail).contains("The contact could not be changed"));
            ((EditText) detail.findViewById(R.id.help_contact_email)).setText("ana.home@example.com");
            AppStart.click(detail, "Save contact");
            AppStart.idle();
            // This is the server's own ticket object, so the status check after closing reads the
            // updated value.
            JsonObject ticket = server.state().getAsJsonObject("tickets").getAsJsonArray("list").get(0).getAsJsonObject();
            assertEquals("ana.home@example.com", ticket.get("contactEmail").getAsString());
            // After a successful save, the edit field is no longer in the view hierarchy and the
            // new email shows as text.
            assertTrue(detail.findViewById(R.id.help_contact_email) == null);
            assertTrue(AppStart.visibleTexts(detail).contains("ana.home@example.com"));

            AppStart.click(detail, "Close ticket");
            Activity closed = AppStart.follow(detail);
            assertEquals(TicketCloseSuccessActivity.class, closed.getClass());
            // The status is checked right after the success screen opens. idle then lets the
            // detail screen update so Close ticket no longer shows.
            assertEquals("CLOSED", ticket.get("status").getAsString());
            AppStart.idle();
            assertFalse(AppStart.visibleTexts(detail).contains("Close ticket"));

            // A fresh list activity is opened so the status comes from a new load rather than the
            // earlier list.
            Activity reopened = AppStart.open(new android.content.Intent(home, SupportTicketListActivity.class));
            assertTrue(AppStart.visibleTexts(reopened).contains("TT-1001: billing (CLOSED)"));
        }
    }

    @Test
    public void aListThatCannotBeLoadedSaysSo() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // With the tickets entry removed from server state, the list load fails.
            server.state().remove("tickets");
            Activity home = HelpTest.openHelp();
            AppStart.click(home, "My tickets");
            Activity tickets = AppStart.follow(home);
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(tickets).contains("Your tickets could not be loaded"));
        }
    }
}
