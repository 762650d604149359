/*
 * Robolectric tests of inbox messages kept in a local content-provider store: each test empties
 * the server's message list, writes one row through store, and checks how that row is listed,
 * opened and deleted. store builds the row's JSON payload by hand and returns the new row id.
 * clicked later uses that id to read the row's msgclicked column, first waiting for a task posted
 * to EventBus to run. Action buttons are checked through the intents they start.
 */
package com.meldalio.oneapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.notification.components.moenotificationdetails.MoeNotificationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.resources.EventBus;
import resources.InboxUris;
import standin.StandInServer;

/** The MoEngage inbox: messages that the marketing SDK stored on the device, listed in the inbox. */
@RunWith(RobolectricTestRunner.class)
public class MoeInboxTest {

    /** Stores a campaign's message in the inbox's local store, as the SDK does when its push arrives. */
    static long store(String title, String payload) {
        ContentValues values = new ContentValues();
        // gtime and the payload's received time both take the current clock.
        values.put("gtime", System.currentTimeMillis());
        // The payload is built by concatenation, so title and payload must not contain quotes that
        // break the JSON. The campaign id is "c-" plus the title's length: "Spring offer" gives
        // c-12.
        values.put("msg", "{\"gcm_title\":\"" + title + "\",\"MOE_MSG_RECEIVED_TIME\":" + System.currentTimeMillis() + ",\"gcm_campaign_id\":\"c-" + title.length() + "\"," + payload + "}");
        // msgttl is set 86,400,000 ms, one day, after now.
        values.put("msgttl", System.currentTimeMillis() + 86400000L);
        // insert returns the new row's URI, whose last path segment is its numeric id. A
        // non-numeric segment would make parseLong throw.
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(InboxUris.messages.getUri(RuntimeEnvironment.getApplication()), values);
        return Long.parseLong(row.getLastPathSegment());
    }

    /** The clicked flag of a stored message; null once it is deleted. Waits for the SDK's background work first. */
    static Integer clicked(long id) throws InterruptedException {
        // The query runs only after EventBus has run this posted task. The assert fails the test
        // if that takes more than 60 seconds.
        CountDownLatch done = new CountDownLatch(1);
        EventBus.post(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                InboxUris.messages.getUri(RuntimeEnvironment.getApplication()), new String[]{"msgclicked"}, "_id = ?", new String[]{Long.toString(id)}, null)) {
            // Returns null when no row has the id, as after deletion; otherwise it returns the
            // row's msgclicked value.
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        }
    }

    @Test
    public void aStoredMessageIsListedAndOpensItsDetailsWhichMarkItClickedAndCallByItsAction() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The user has no messages from the server: the inbox lists the stored one alone.
            server.state().getAsJsonObject("notifications").add("messages", new com.google.gson.JsonArray());
            // The escaped backslashes store gcm_actions as a JSON string holding a JSON array,
            // with one call action whose value is the number to dial. gcm_activityName names the
            // details activity class.
            long id = store("Spring offer", "\"gcm_alert\":\"Double data all April\",\"gcm_notificationType\":\"normal notification\","
                    + "\"gcm_activityName\":\"" + MoeNotificationDetailsActivity.class.getName() + "\","
                    + "\"gcm_actions\":\"[{\\\"action_tag\\\":\\\"m_call\\\",\\\"action_title\\\":\\\"Call us\\\",\\\"value\\\":\\\"0800123\\\"}]\"");
            Activity inbox = NotificationsTest.openInbox();
            // "1 unread" shows that the stored message counts as unread before it is opened.
            assertTrue(AppStart.visibleTexts(inbox).containsAll(List.of("Spring offer", "Double data all April", "1 unread")));

            AppStart.click(inbox, "Spring offer");
            Activity details = AppStart.follow(inbox);
            assertEquals(MoeNotificationDetailsActivity.class, details.getClass());
            assertTrue(AppStart.visibleTexts(details).containsAll(List.of("Spring offer", "Double data all April", "Call us", "Open")));
            // Opening the details has set the stored row's msgclicked to 1 by the time the
            // background work has run.
            assertEquals(Integer.valueOf(1), clicked(id));

            AppStart.click(details, "Call us");
            Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The call action's value becomes the tel: URI of the started intent.
            assertEquals("tel:0800123", call.getDataString());
        }
    }

    @Test
    public void aStoredWebMessageOpensItsPageAndDeletedInTheInboxIsGoneFromTheStore() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // With the server list empty, the stored message is the only entry in the inbox.
            server.state().getAsJsonObject("notifications").add("messages", new com.google.gson.JsonArray());
            long id = store("Roaming tips", "\"gcm_alert\":\"Travel without worries\",\"gcm_notificationType\":\"gcm_webNotification\","
                    + "\"gcm_webUrl\":\"https://example.org/roaming\"");
            Activity inbox = NotificationsTest.openInbox();
            AppStart.click(inbox, "Roaming tips");
            // The Open button on the details screen starts an activity whose data is the
            // gcm_webUrl value.
            AppStart.click(AppStart.follow(inbox), "Open");
            assertEquals("https://example.org/roaming", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            NotificationsTest.row(inbox, "Roaming tips").deleteButton.performClick();
            AppStart.idle();
            // null means the row has been removed from the local store, not just hidden from the
            // list.
            assertEquals(null, clicked(id));
            assertFalse(AppStart.visibleTexts(inbox).contains("Roaming tips"));
        }
    }
}
