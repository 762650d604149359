/*
 * Robolectric tests of the notifications inbox, which is filled from the "messages" array under
 * "notifications" in the StandInServer state. They cover listing, unread counts, reading, single
 * and multi-select deletion, the help sheet, switching inboxes, load and answer failures, message
 * and ticket details, and approval of business add-on requests. Rows are found by a visible text
 * by climbing to the row view. Messages in the state are looked up by id, so asserts see what the
 * app's requests changed. Several tests edit the state after the inbox has loaded, so the next
 * request fails or returns different data.
 */
package com.meldalio.oneapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.help.HelpTest;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;
import com.meldalio.oneapp.notification.components.ticketdetails.TicketDetailsActivity;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.resources.AddOnRequestNotificationView;
import app.resources.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Signs in and opens the notifications from the home's entry. */
    static Activity openInbox() throws InterruptedException {
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Notifications");
        Activity inbox = AppStart.follow(home);
        assertEquals(NotificationsLandingActivity.class, inbox.getClass());
        return inbox;
    }

    /** The row of the notification with the subject. */
    static NotificationListItemView row(Activity inbox, String subject) {
        // Starts at the view that shows the subject and climbs its parents until it reaches a
        // NotificationListItemView. If none is an ancestor, the walk ends in a cast or
        // null-pointer exception instead of looping.
        View view = AppStart.find(inbox.getWindow().getDecorView(), subject);
        while (!(view instanceof NotificationListItemView)) {
            view = (View) view.getParent();
        }
        return (NotificationListItemView) view;
    }

    /** The status of a message in the stand-in server's state; null once it is deleted. */
    static String status(StandInServer server, String id) {
        // Linear scan by id string. A message without id or status makes getAsString or the get
        // call throw.
        for (JsonElement message : server.state().getAsJsonObject("notifications").getAsJsonArray("messages")) {
            if (id.equals(message.getAsJsonObject().get("id").getAsString())) {
                return message.getAsJsonObject().get("status").getAsString();
            }
        }
        // Null means no message has the id, which the tests treat as deleted.
        return null;
    }

    @Test
    public void theInboxListsTheMessagesAndAMessageOpenedIsReadAndADeletedOneGone() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity inbox = openInbox();
            // The count starts at "2 unread"; later checks of it show the recount after each
            // server change.
            assertTrue(AppStart.visibleTexts(inbox).containsAll(
                    List.of("Your bill is ready", "02.05.2026 09:00", "Welcome to the app", "We are working on your ticket", "2 unread")));

            AppStart.click(inbox, "Your bill is ready");
            AppStart.idle();
            // Opening a message from the list sets its server status to Read, and the unread count
            // drops from 2 to 1.
            assertEquals("Read", status(server, "msg-1"));
            assertTrue(AppStart.visibleTexts(inbox).contains("1 unread"));

            // The row's delete button removes the message from the server state, so status returns
            // null and the row leaves the list.
            row(inbox, "Welcome to the app").deleteButton.performClick();
            AppStart.idle();
            assertEquals(null, status(server, "msg-2"));
            assertFalse(AppStart.visibleTexts(inbox).contains("Welcome to the app"));
        }
    }

    @Test
    public void theInboxHelpShowsTheInboxContextualHelpLoadedAtTheStart() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity inbox = openInbox();
            AppStart.click(inbox, "Help");
            AppStart.idle();
            // The last fragment in the activity's manager is taken as the help sheet, so the sheet
            // must be the fragment added last. The cast throws if it is not a DialogFragment.
            Dialog sheet = ((DialogFragment) ((androidx.fragment.app.FragmentActivity) inbox).getSupportFragmentManager()
                    .getFragments().get(((androidx.fragment.app.FragmentActivity) inbox).getSupportFragmentManager()
                            .getFragments().size() - 1)).getDialog();
            // The texts are read from the sheet's own window, not the inbox's.
            assertTrue(AppStart.visibleTexts(sheet.getWindow().getDecorView()).containsAll(
                    List.of("About your inbox", "Your inbox keeps the messages we send you.")));
        }
    }

    /** My tickets' Notifications opens the inbox of the tickets' notifications, which lists those only. */
    @Test
    public void theTicketsNotificationsListTheTicketsOnly() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The ticket inbox is reached through help's "My tickets" list and its "Notifications"
            // entry. It opens the same landing activity class, and the asserts show it lists only
            // the ticket message.
            Activity help = HelpTest.openHelp();
            AppStart.click(help, "My tickets");
            Activity list = AppStart.follow(help);
            AppStart.click(list, "Notifications");
            Activity tickets = AppStart.follow(list);
            assertEquals(NotificationsLandingActivity.class, tickets.getClass());
            AppStart.idle();
            List<String> texts = AppStart.visibleTexts(tickets);
            // Passing the texts as the assert message prints what was on screen when the check
            // fails.
            assertTrue(texts.toString(), texts.contains("We are working on your ticket"));
            assertFalse(texts.toString(), texts.contains("Your bill is ready"));
        }
    }

    @Test
    public void selectedMessagesAreMarkedReadTogether() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity inbox = openInbox();
            // A long click selects the row, and "Mark as read" applies only to the selection:
            // msg-3 becomes Read while msg-1 stays Completed.
            row(inbox, "We are working on your ticket").performLongClick();
            AppStart.idle();
            AppStart.click(inbox, "Mark as read");
            AppStart.idle();
            assertEquals("Read", status(server, "msg-3"));
            assertEquals("Completed", status(server, "msg-1"));
            assertTrue(AppStart.visibleTexts(inbox).contains("1 unread"));
        }
    }

    @Test
    public void theSubtitleSwitchesInboxesSettingsOpensConsentsAndSelectedMessagesAreDeleted() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity inbox = openInbox();
            // Tapping the subtitle shows the inbox choices and a not-available notice. Choosing
            // "Other messages" loads that inbox, which still lists the welcome message.
            AppStart.click(inbox, "Your notifications");
            assertTrue(AppStart.visibleTexts(inbox).containsAll(List.of("Other messages", "This part of the app is not available yet.")));
            AppStart.click(inbox, "Other messages");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(inbox).contains("Welcome to the app"));

            AppStart.click(inbox, "Settings");
            assertEquals(ConsentSettingsActivity.class, AppStart.follow(inbox).getClass());

            // Deleting the selection removes msg-2 only; msg-1 keeps its status.
            row(inbox, "Welcome to the app").performLongClick();
            AppStart.idle();
            AppStart.click(inbox, "Delete");
            AppStart.idle();
            assertEquals(null, status(server, "msg-2"));
            assertEquals("Completed", status(server, "msg-1"));
        }
    }

    @Test
    public void anAnswerAndADeleteTheServerRefusesShowTheError() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity inbox = openInbox();
            // The answer is withdrawn, later the message deleted.
            JsonArray messages = server.state().getAsJsonObject("notifications").getAsJsonArray("messages");
            // Index 1 of the array is the welcome message. The object is kept so that its action
            // can be changed and the message removed later.
            JsonObject welcome = messages.get(1).getAsJsonObject();
            AppStart.click(inbox, "Welcome to the app");
            Activity details = AppStart.follow(inbox);
            // The action type changes only after the details have opened, so the screen still
            // offers "Answer". When the server refuses the answer, the screen shows the send
            // error.
            welcome.getAsJsonArray("actions").get(0).getAsJsonObject().addProperty("type", "withdrawn");
            AppStart.click(details, "Answer");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(details).contains("Your answer could not be sent"));

            // With the message already gone from the state, its delete fails and the inbox shows
            // its load error with a retry hint.
            messages.remove(welcome);
            row(inbox, "Welcome to the app").deleteButton.performClick();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(inbox).contains("Your notifications could not be loaded. Tap to try again"));
        }
    }

    @Test
    public void aFailedLoadShowsTheErrorATapLoadsAgainAndAnEmptyInboxSaysSo() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Removing the whole notifications object makes the first load fail. The removed
            // element is kept and put back before the retry.
            JsonElement notifications = server.state().remove("notifications");
            Activity inbox = openInbox();
            assertTrue(AppStart.visibleTexts(inbox).contains("Your notifications could not be loaded. Tap to try again"));

            server.state().add("notifications", notifications);
            // Dropping index 0, the bill, before the retry shows that the list is rebuilt from the
            // current state.
            notifications.getAsJsonObject().getAsJsonArray("messages").remove(0);
            AppStart.click(inbox, "Your notifications could not be loaded. Tap to try again");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(inbox).contains("Welcome to the app"));

            // An empty messages array makes the refresh show the empty-inbox text.
            notifications.getAsJsonObject().add("messages", new JsonArray());
            AppStart.click(inbox, "Refresh");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(inbox).contains("You have no notifications"));
        }
    }

    @Test
    public void aMessageOpensWithItsTextAndIsAnsweredByItsActionOrDeleted() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity inbox = openInbox();
            AppStart.click(inbox, "Welcome to the app");
            Activity details = AppStart.follow(inbox);
            assertEquals(NotificationDetailsActivity.class, details.getClass());
            assertTrue(AppStart.visibleTexts(details).contains("Find your services, bills and offers here. Did you find what you need?"));
            AppStart.click(details, "Answer");
            AppStart.idle();
            // Answering sets the message's server status to "acknowledged" and finishes the
            // details screen.
            assertEquals("acknowledged", status(server, "msg-2"));
            assertTrue(details.isFinishing());

            AppStart.click(inbox, "Your bill is ready");
            details = AppStart.follow(inbox);
            AppStart.click(details, "Open");
            // The bill's Open action starts an activity whose data string is the message's link.
            assertEquals("telekom://billing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            AppStart.click(details, "Delete");
            AppStart.idle();
            assertEquals(null, status(server, "msg-1"));
            assertTrue(details.isFinishing());
        }
    }

    @Test
    public void aTicketsNotificationOpensTheTicketWhoseSupportIsCalledAndAMissingTicketSaysSo() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity inbox = openInbox();
            AppStart.click(inbox, "We are working on your ticket");
            Activity ticket = AppStart.follow(inbox);
            assertEquals(TicketDetailsActivity.class, ticket.getClass());
            assertTrue(AppStart.visibleTexts(ticket).containsAll(List.of("No internet at home", "In progress",
                    "A technician is checking the line", "01.05.2026", "04.05.2026", "4711")));
            AppStart.click(ticket, "Call customer support");
            Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:+38220123456", call.getDataString());

            // Removing every message's ticket member makes the next ticket screen show its load
            // error instead of the details.
            for (JsonElement message : server.state().getAsJsonObject("notifications").getAsJsonArray("messages")) {
                message.getAsJsonObject().remove("ticket");
            }
            AppStart.click(inbox, "We are working on your ticket");
            ticket = AppStart.follow(inbox);
            assertTrue(AppStart.visibleTexts(ticket).contains("The ticket could not be loaded"));
        }
    }

    /** The row of an employee's add-on request with the subject. */
    private static View addOnRequest(Activity inbox, String subject) {
        // Climbs parents like row does, but stops at an AddOnRequestNotificationView and returns
        // it as a plain View, so the caller can use findViewById on its buttons.
        View view = AppStart.find(inbox.getWindow().getDecorView(), subject);
        while (!(view instanceof AddOnRequestNotificationView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Returns the live b2bNotificationDetails object, so a test can set its context before a
     * request and read what the request changed. It returns null when no message has the id or the
     * member is missing.
     */
    private static JsonObject b2b(StandInServer server, String id) {
        for (JsonElement message : server.state().getAsJsonObject("notifications").getAsJsonArray("messages")) {
            if (id.equals(message.getAsJsonObject().get("id").getAsString())) {
                return message.getAsJsonObject().getAsJsonObject("b2bNotificationDetails");
            }
        }
        return null;
    }

    @Test
    public void anAdminApprovesOneAddOnRequestAndRejectsAnotherWithAReason() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The admin's inbox holds the employees' requests only.
            for (int i = 0; i < 3; i++) {
                // Removing index 0 three times drops the first three messages and leaves the
                // add-on requests.
                server.state().getAsJsonObject("notifications").getAsJsonArray("messages").remove(0);
            }
            Activity inbox = openInbox();
            // Answered elsewhere, it cannot be approved.
            b2b(server, "msg-4").addProperty("context", "addonRequestAccepted");
            addOnRequest(inbox, "Marko asks for Extra data 10 GB").findViewById(R.id.approveButton).performClick();
            AppStart.idle();
            assertEquals(CodeBasedErrorScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            b2b(server, "msg-4").addProperty("context", "addonApprovalRequest");
            addOnRequest(inbox, "Marko asks for Extra data 10 GB").findViewById(R.id.approveButton).performClick();
            AppStart.idle();
            assertEquals("addonRequestAccepted", b2b(server, "msg-4").get("context").getAsString());

            addOnRequest(inbox, "Jana asks for Roaming pack").findViewById(R.id.rejectButton).performClick();
            AppStart.idle();
            // The reject dialog is a child of the list fragment in notifications_pages, not of the
            // activity, so it is found through getChildFragmentManager. get(0) requires it to be
            // the first child.
            Fragment list = ((NotificationsLandingActivity) inbox).getSupportFragmentManager().findFragmentById(R.id.notifications_pages);
            Dialog reject = ((DialogFragment) list.getChildFragmentManager().getFragments().get(0)).getDialog();
            ((EditText) reject.findViewById(R.id.reject_reason)).setText("No budget this month");
            // Confirming sends the reason, which the server keeps under an addonRequestRejected
            // member next to the changed context.
            reject.findViewById(R.id.reject_confirm).performClick();
            AppStart.idle();
            assertEquals("addonRequestRejected", b2b(server, "msg-5").get("context").getAsString());
            assertEquals("No budget this month", b2b(server, "msg-5").get("addonRequestRejected").getAsString());
            // After both requests are answered, no visible "Approve" text remains in the inbox.
            assertFalse(AppStart.visibleTexts(inbox).contains("Approve"));
        }
    }
}
